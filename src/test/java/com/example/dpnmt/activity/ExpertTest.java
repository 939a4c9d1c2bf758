package com.example.dpnmt.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.dpnmt.R;
import com.example.dpnmt.ShopStandIn;
import com.example.dpnmt.demo.chat.ChatActivity;
import com.example.dpnmt.demo.video.login.UserModel;
import com.example.dpnmt.demo.video.ui.TRTCVideoCallActivity;
import com.example.dpnmt.dialog.SureDialog;
import com.example.dpnmt.net.Cofig;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Messages and experts: the messages tab; find and consult an expert (page, reviews, chat, video call on the IM and
 * call stand-ins, which have no service), rate a call, and the expert's own centre.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ExpertTest {

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = ShopStandIn.start();
        ShopStandIn.runStart();
    }

    private void signIn(String phone) {
        ShopStandIn.signIn(server, phone);
        // The screens the login started are behind us.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
    }

    @After
    public void tearDown() {
        ShopStandIn.settle();
        ShopStandIn.stop(server);
    }

    /** The views under root showing exactly this text. */
    private static List<View> withText(View root, String text) {
        List<View> found = new ArrayList<>();
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) found.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(withText(((ViewGroup) root).getChildAt(i), text));
        }
        return found;
    }

    private static boolean shows(Activity activity, String text) {
        return !withText(activity.getWindow().getDecorView(), text).isEmpty();
    }

    private static void tap(Activity activity, String text) {
        tap(activity.getWindow(), text);
    }

    private static void tap(Dialog dialog, String text) {
        tap(dialog.getWindow(), text);
    }

    private static void tap(Window window, String text) {
        assertTrue(text, ShopStandIn.idleUntil(() -> !withText(window.getDecorView(), text).isEmpty()));
        View view = withText(window.getDecorView(), text).get(0);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    /** The screen the activity started, built and shown. */
    private static <T extends Activity> T next(Activity activity, Class<T> type) {
        Intent[] intent = new Intent[1];
        assertTrue(ShopStandIn.idleUntil(() -> (intent[0] = shadowOf(activity).getNextStartedActivity()) != null));
        assertEquals(type.getName(), intent[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, intent[0]).setup().get();
    }

    private static JSONObject find(JSONArray list, String key, String value) {
        for (Object o : list) if (value.equals(((JSONObject) o).getString(key))) return (JSONObject) o;
        return null;
    }

    /** A picture in the device's picture folder, as a gallery offers it. */
    private static File picture() throws IOException {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        File file = new File(folder, "face.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theMessagesTabHasNoConversationsWithoutTheImService() {
        signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, "消息");
        assertTrue(ShopStandIn.idleUntil(() -> shows(main, "消息服务未连接，暂无会话")));
    }

    @Test
    public void findAndConsultAnExpertByChatOrVideoCall() {
        signIn("13800000001");
        // Opened from the home tab's 专家 icon (icon type 5, served by the home stand-in).
        ActivityZJLB list = Robolectric.buildActivity(ActivityZJLB.class).setup().get();
        assertTrue(ShopStandIn.idleUntil(() -> shows(list, "李秀英") && shows(list, "通话中")));
        assertTrue(shows(list, "简介：从事生猪养殖技术指导二十年") && shows(list, "4.5分"));
        // The list hands the call the expert's photo with the CDN address, as the page does.
        tap(list, "视频通话");
        UserModel fromList = ((List<UserModel>) shadowOf(list).getNextStartedActivity().getSerializableExtra("user_model")).get(0);
        assertEquals(Cofig.cdn() + "expert/1.png", fromList.expert_photo);

        tap(list, "王建国");
        ActivityZJZY page = next(list, ActivityZJZY.class);
        assertTrue(ShopStandIn.idleUntil(() -> shows(page, "讲解很细致，问题解决了")));
        assertTrue(shows(page, "在线") && shows(page, "生猪养殖") && shows(page, "饲料") && shows(page, "4.5分"));
        tap(page, "更多评价");
        ActivityZJPJLB reviews = next(page, ActivityZJPJLB.class);
        assertTrue(ShopStandIn.idleUntil(() -> shows(reviews, "回复及时") && shows(reviews, "讲解很细致，问题解决了")));

        // Consulting by chat: the IM stand-in has no service, so the message shows as not sent.
        tap(page, "在线咨询");
        ChatActivity chat = next(page, ChatActivity.class);
        assertTrue(shows(chat, "王建国"));
        ((EditText) chat.findViewById(R.id.et_input)).setText("猪不吃食怎么办");
        tap(chat, "发送");
        assertTrue(ShopStandIn.idleUntil(() -> shows(chat, "发送失败")));
        assertTrue(shows(chat, "猪不吃食怎么办"));

        // The video call: the TRTC stand-in has no call service, so the call cannot connect.
        tap(page, "视频通话");
        TRTCVideoCallActivity call = next(page, TRTCVideoCallActivity.class);
        UserModel fromPage = ((List<UserModel>) call.getIntent().getSerializableExtra("user_model")).get(0);
        assertEquals(Cofig.cdn() + "expert/1.png", fromPage.expert_photo);
        assertEquals("expert1", fromPage.userId);
        assertTrue(shows(call, "王建国") && shows(call, "高级畜牧师"));
        assertTrue(ShopStandIn.idleUntil(() -> shows(call, "通话服务暂不可用，无法接通")));
    }

    @Test
    public void rateACallFromTheCallRecords() {
        signIn("13800000001");
        ActivityZJLB list = Robolectric.buildActivity(ActivityZJLB.class).setup().get();
        tap(list, "通话记录");
        ActivityTHJL records = next(list, ActivityTHJL.class);
        assertTrue(ShopStandIn.idleUntil(() -> shows(records, "立即评价>>")));
        assertTrue(shows(records, "通话05:30") && shows(records, "未接通"));
        tap(records, "立即评价>>");
        ActivityZJPJ rate = next(records, ActivityZJPJ.class);
        assertTrue(shows(rate, "王建国") && shows(rate, "高级畜牧师"));

        // A review with no text is refused before anything is sent.
        int sent = server.log.size();
        tap(rate, "提交评价");
        assertEquals("内容不能为空", toast());
        assertEquals(sent, server.log.size());

        ((RatingBar) rate.findViewById(R.id.ratingBar)).setRating(4);
        ((EditText) rate.findViewById(R.id.et_input)).setText("很有帮助");
        ShopStandIn.settle();
        tap(rate, "提交评价");
        assertTrue(ShopStandIn.idleUntil(rate::isFinishing));
        assertEquals("评价成功", toast());
        JSONObject call = find(server.data.getJSONArray("expert_calls"), "id", "2");
        assertEquals("1", call.getString("comment"));
        JSONObject review = find(server.data.getJSONArray("expert_assess"), "content", "很有帮助");
        assertEquals("4", review.getString("star"));
        assertEquals("小明", review.getString("name"));

        // Back on the records the call shows as rated.
        ActivityTHJL again = Robolectric.buildActivity(ActivityTHJL.class).setup().get();
        assertTrue(ShopStandIn.idleUntil(() -> shows(again, "已评价")));
        assertFalse(shows(again, "立即评价>>"));
    }

    @Test
    public void theExpertsCentreSetsStatusClearsCallsAndSavesTheProfile() throws IOException {
        // 13800000005 is expert 3's account.
        signIn("13800000005");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_wd).performClick();
        assertTrue(ShopStandIn.idleUntil(() -> main.findViewById(R.id.cv_zjzx).getVisibility() == View.VISIBLE));
        main.findViewById(R.id.cv_zjzx).performClick();
        ActivityZJZX centre = next(main, ActivityZJZX.class);
        assertTrue(ShopStandIn.idleUntil(() -> shows(centre, "张强")));
        assertTrue(shows(centre, "通话02:05") && shows(centre, "蛋鸡等等"));
        JSONObject expert = find(server.data.getJSONArray("experts"), "expert_id", "3");

        // Going offline, then choosing the status already shown, which sends nothing.
        tap(centre, "在线");
        withText(centre.titlePopup.getContentView(), "离线").get(0).performClick();
        assertTrue(ShopStandIn.idleUntil(() -> "0".equals(expert.getString("status"))));
        int sent = server.log.size();
        tap(centre, "离线");
        withText(centre.titlePopup.getContentView(), "离线").get(0).performClick();
        assertEquals("当前已经为离线", toast());
        ShopStandIn.settle();
        assertEquals(sent, server.log.size());

        // Clearing the call records, once confirmed.
        tap(centre, "清空");
        tap((SureDialog) ShadowDialog.getLatestDialog(), "确认");
        assertTrue(ShopStandIn.idleUntil(() -> shows(centre, "暂无通话记录")));
        assertTrue(find(server.data.getJSONArray("expert_calls"), "id", "3").getBooleanValue("cleared"));

        // The profile: a new tag, then saved.
        tap(centre, "编辑资料");
        ActivityZJZL profile = next(centre, ActivityZJZL.class);
        assertTrue(ShopStandIn.idleUntil(() -> shows(profile, "蛋鸡")));
        ((EditText) profile.findViewById(R.id.et_bj)).setText("猪病");
        tap(profile, "添加");
        assertTrue(ShopStandIn.idleUntil(() -> shows(profile, "猪病")));
        // A new photo: picked in the gallery (answered here as the gallery would), cropped, uploaded.
        tap(profile, "头像");
        tap(ShadowDialog.getLatestDialog(), "从相册选择");
        Intent pick = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        Intent crop = shadowOf(profile).getNextStartedActivity();
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        shadowOf(profile).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        assertTrue(ShopStandIn.idleUntil(() -> profile.head_img.startsWith("upload/")));
        ((EditText) profile.findViewById(R.id.et_jj)).setText("蛋鸡和生猪养殖");
        ShopStandIn.settle();
        tap(profile, "保存");
        assertTrue(ShopStandIn.idleUntil(() -> "保存成功".equals(toast())));
        String tagId = find(server.data.getJSONArray("expert_tags"), "name", "猪病").getString("id");
        assertEquals("[\"4\",\"" + tagId + "\"]", expert.getJSONArray("skill_id").toJSONString());
        assertEquals("蛋鸡和生猪养殖", expert.getString("desn"));
        assertEquals(profile.head_img, expert.getString("head_img"));
        assertTrue(expert.getString("head_img").startsWith("upload/"));
    }
}
