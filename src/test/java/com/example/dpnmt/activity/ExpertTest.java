/*
 * Drives the app's message, expert and call screens under Robolectric against a ShopServer started
 * before each test, plus TIMManager, which the tests use both to inject messages as the other
 * party (from) and to read back what the app sent (last). Each test signs in, builds activities
 * directly or follows the intents they start (next), and finds views by their exact, shown text
 * (withText, tap), idling the main looper until a condition holds. tearDown settles pending work
 * while the server is still up and only then stops it.
 */
package com.example.dpnmt.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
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
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Messages and experts: the messages tab and the chat on the in-process IM stand-in (the tests send as the other
 * side); find and consult an expert (page, reviews, chat, a video call signalled through IM), rate a call, and the
 * expert's own centre.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ExpertTest {

    /**
     * Replaced in setUp for every test; tests read its data to check what the app stored and its
     * log size to check whether a request was sent at all.
     */
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = ShopStandIn.start();
        ShopStandIn.runStart();
    }

    private void signIn(String phone) {
        // The loop below pops every activity intent the sign-in queued on the application until
        // none is left, so a later next() or getNextStartedActivity sees only intents started
        // after signing in.
        ShopStandIn.signIn(server, phone);
        // The screens the login started are behind us.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
    }

    @After
    public void tearDown() {
        // Settled first, then stopped, so work still queued on the looper runs while the server
        // can answer it.
        ShopStandIn.settle();
        ShopStandIn.stop(server);
    }

    /** The views under root showing exactly this text. */
    private static List<View> withText(View root, String text) {
        // Depth-first walk, so get(0) on the result is the first match in layout order.
        List<View> found = new ArrayList<>();
        // Matches the whole text, not a part, and only views that are shown, so a hidden copy of a
        // label is not counted.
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
        // Fails with the text itself as the message if the text never shows.
        assertTrue(text, ShopStandIn.idleUntil(() -> !withText(window.getDecorView(), text).isEmpty()));
        // The loop below climbs from the matching TextView to its nearest clickable ancestor,
        // since a row or button may take the click on a container rather than the label; if
        // nothing is clickable, it stops at the top view of the window and clicks that.
        View view = withText(window.getDecorView(), text).get(0);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    /** The screen the activity started, built and shown. */
    private static <T extends Activity> T next(Activity activity, Class<T> type) {
        // One-element array so the lambda can keep the intent it pops; each poll removes an intent
        // from the activity's started queue, so the one checked is the first started since earlier
        // pops.
        Intent[] intent = new Intent[1];
        assertTrue(ShopStandIn.idleUntil(() -> (intent[0] = shadowOf(activity).getNextStartedActivity()) != null));
        // Fails if the activity started a different screen than the one expected.
        assertEquals(type.getName(), intent[0].getComponent().getClassName());
        // setup() runs create, start, resume and makes the activity visible, so its views can be
        // found by shown text.
        return Robolectric.buildActivity(type, intent[0]).setup().get();
    }

    private static JSONObject find(JSONArray list, String key, String value) {
        // Compares the key's value as a string; the first match wins and null means no row, so
        // callers that dereference the result fail on an absent row.
        for (Object o : list) if (value.equals(((JSONObject) o).getString(key))) return (JSONObject) o;
        return null;
    }

    /** A picture in the device's picture folder, as a gallery offers it. */
    private static File picture() throws IOException {
        // mkdirs returning false because the folder already exists is ignored.
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        // Fixed name, so each call overwrites the same 40 by 30 PNG.
        File file = new File(folder, "face.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static String toast() {
        // Gives the string "null" when no toast has been shown.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** A message from another user of the IM service, as the other side sends it. */
    private static void from(String sender, String receiver, MessageInfo message) {
        // The message's underlying TIMMessage is delivered with explicit sender and receiver
        // accounts, so the app receives it as if that peer had sent it.
        TIMManager.getInstance().deliver(sender, receiver, message.getTIMMessage());
    }

    /** The text or custom data of the latest message with this peer, as the IM stand-in holds it. */
    private static String last(String peer) {
        TIMMessage message = TIMManager.getInstance().getConversation(TIMConversationType.C2C, peer).getLastMsg();
        // Element 0 of the latest message: a text element gives its text, any other element must
        // be custom or the cast fails, and its bytes are decoded as UTF-8, which is how the
        // call-signalling JSON is matched with contains.
        return message.getElement(0) instanceof TIMTextElem ? ((TIMTextElem) message.getElement(0)).getText()
                : new String(((TIMCustomElem) message.getElement(0)).getData(), StandardCharsets.UTF_8);
    }

    private static MainActivity signedInMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the IM login user is account 1, so messages sent with from() to "1" reach
        // the signed-in user.
        assertTrue(ShopStandIn.idleUntil(() -> "1".equals(TIMManager.getInstance().getLoginUser())));
        return main;
    }

    @Test
    public void theMessagesTabListsConversationsAndANewMessageRings() {
        // Built before anyone signs in.
        MainActivity out = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(out, "消息");
        // Without an IM login, the messages tab shows this notice instead of a conversation list.
        assertTrue(ShopStandIn.idleUntil(() -> shows(out, "消息服务未连接，暂无会话")));

        signIn("13800000001");
        MainActivity main = signedInMain();
        tap(main, "消息");
        assertTrue(ShopStandIn.idleUntil(() -> shows(main, "暂无会话")));
        // Expert 3 (account 5) writes: the conversation shows with its message, unread, and the tone plays.
        from("5", "1", MessageInfoUtil.buildTextMessage("鸡舍温度多少度"));
        assertTrue(ShopStandIn.idleUntil(() -> shows(main, "鸡舍温度多少度")));
        // The row shows the sender's account and an unread count of one.
        assertTrue(shows(main, "5") && shows(main, "1"));
        // player is the main activity's media player; STARTED shows the tone began for the
        // incoming message.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(main.player).getState());

        tap(main, "5");
        ChatActivity chat = next(main, ChatActivity.class);
        assertTrue(ShopStandIn.idleUntil(() -> shows(chat, "鸡舍温度多少度")));
        // Opening the chat marks the conversation read.
        assertEquals(0, TIMManager.getInstance().getConversation(TIMConversationType.C2C, "5").getUnreadMessageNum());
        // A reply is kept in the conversation; the next message arrives in the open chat.
        ((EditText) chat.findViewById(R.id.et_input)).setText("二十度");
        tap(chat, "发送");
        // Read from the IM conversation, so this proves the reply was sent, not only drawn on
        // screen.
        assertTrue(ShopStandIn.idleUntil(() -> "二十度".equals(last("5"))));
        from("5", "1", MessageInfoUtil.buildTextMessage("可以再高一点"));
        assertTrue(ShopStandIn.idleUntil(() -> shows(chat, "可以再高一点")));
        assertFalse(shows(chat, "发送失败"));
        // A message arriving while the chat is open leaves the unread count at zero.
        assertEquals(0, TIMManager.getInstance().getConversation(TIMConversationType.C2C, "5").getUnreadMessageNum());
    }

    @Test
    public void findAndConsultAnExpertByChatOrVideoCall() {
        signIn("13800000001");
        signedInMain();
        // Opened from the home tab's 专家 icon (icon type 5, served by the home stand-in).
        ActivityZJLB list = Robolectric.buildActivity(ActivityZJLB.class).setup().get();
        // The list also shows each expert's state; here 李秀英 shows as in a call.
        assertTrue(ShopStandIn.idleUntil(() -> shows(list, "李秀英") && shows(list, "通话中")));
        assertTrue(shows(list, "简介：从事生猪养殖技术指导二十年") && shows(list, "4.5分"));
        // The list hands the call the expert's photo with the CDN address, as the page does.
        tap(list, "视频通话");
        // The list's call button is checked through the raw intent, without next(); user_model
        // holds a serialized list whose first element is the callee.
        UserModel fromList = ((List<UserModel>) shadowOf(list).getNextStartedActivity().getSerializableExtra("user_model")).get(0);
        // The photo path is the expert's relative path with Cofig.cdn() in front; the page-started
        // call below must give the same value.
        assertEquals(Cofig.cdn() + "expert/1.png", fromList.expert_photo);

        tap(list, "王建国");
        ActivityZJZY page = next(list, ActivityZJZY.class);
        assertTrue(ShopStandIn.idleUntil(() -> shows(page, "讲解很细致，问题解决了")));
        assertTrue(shows(page, "在线") && shows(page, "生猪养殖") && shows(page, "饲料") && shows(page, "4.5分"));
        tap(page, "更多评价");
        ActivityZJPJLB reviews = next(page, ActivityZJPJLB.class);
        // The full review list shows reviews the page does not, as well as the one it does.
        assertTrue(ShopStandIn.idleUntil(() -> shows(reviews, "回复及时") && shows(reviews, "讲解很细致，问题解决了")));

        // Consulting by chat: the message is kept in the conversation with the expert's account.
        tap(page, "在线咨询");
        ChatActivity chat = next(page, ChatActivity.class);
        assertTrue(shows(chat, "王建国"));
        ((EditText) chat.findViewById(R.id.et_input)).setText("猪不吃食怎么办");
        tap(chat, "发送");
        // The conversation is kept under the expert's IM account expert1, not under the expert's
        // id.
        assertTrue(ShopStandIn.idleUntil(() -> "猪不吃食怎么办".equals(last("expert1"))));
        assertTrue(shows(chat, "猪不吃食怎么办") && !shows(chat, "发送失败"));

        // The video call: the invitation goes to the expert through IM; the expert answers, then hangs up.
        tap(page, "视频通话");
        TRTCVideoCallActivity call = next(page, TRTCVideoCallActivity.class);
        // Read from the call's own intent, because next() already popped it from the queue.
        UserModel fromPage = ((List<UserModel>) call.getIntent().getSerializableExtra("user_model")).get(0);
        assertEquals(Cofig.cdn() + "expert/1.png", fromPage.expert_photo);
        assertEquals("expert1", fromPage.userId);
        assertTrue(shows(call, "王建国") && shows(call, "高级畜牧师") && shows(call, "正在呼叫…"));
        // Placing the call sends a custom message with action 0; the test then answers as the
        // expert with action 4 and hangs up with action 5 and a duration of 0.
        assertTrue(ShopStandIn.idleUntil(() -> last("expert1").contains("\"action\":0")));
        from("expert1", "1", MessageInfoUtil.buildCustomMessage("{\"version\":4,\"action\":4}"));
        assertTrue(ShopStandIn.idleUntil(() -> shows(call, "通话中")));
        from("expert1", "1", MessageInfoUtil.buildCustomMessage("{\"version\":4,\"action\":5,\"duration\":0}"));
        assertTrue(ShopStandIn.idleUntil(call::isFinishing));
        // The toast is the one shown when the other side hangs up.
        assertEquals("对方已挂断", toast());
        // The call's bubbles in the chat, the end sent back as CustomAVCallUIController3 sends it.
        assertTrue(ShopStandIn.idleUntil(() -> last("expert1").contains("\"action\":5")));
        tap(page, "在线咨询");
        ChatActivity again = next(page, ChatActivity.class);
        // A duration of 0 is shown as 00:00 in the end-of-call bubble, alongside bubbles for the
        // request and the start.
        assertTrue(ShopStandIn.idleUntil(() -> shows(again, "[结束通话，通话时长：00:00]")));
        assertTrue(shows(again, "猪不吃食怎么办") && shows(again, "[请求通话]") && shows(again, "[开始通话]"));
    }

    @Test
    public void aCallNeedsTheImLoginAndEndsCancelledRefusedOrUnanswered() {
        List<UserModel> expert = new ArrayList<>();
        UserModel model = new UserModel();
        model.userId = "5";
        model.expert_name = "刘芳";
        expert.add(model);
        // Wrapped in a new ArrayList so the extra has a Serializable static type for putExtra; the
        // same intent dials account 5 in every case below.
        Intent dial = new Intent(RuntimeEnvironment.getApplication(), TRTCVideoCallActivity.class).putExtra("user_model", new ArrayList<>(expert));
        // Signed out: nobody is logged in to IM, so the call cannot go out.
        ActivityController<TRTCVideoCallActivity> out = Robolectric.buildActivity(TRTCVideoCallActivity.class, dial).setup();
        // With no IM login, the call screen shows that the service is unavailable instead of
        // dialling.
        assertTrue(ShopStandIn.idleUntil(() -> shows(out.get(), "通话服务暂不可用，无法接通")));
        // Torn down fully before the signed-in cases start.
        out.pause().stop().destroy();

        signIn("13800000001");
        signedInMain();
        // Hung up before an answer: the call is cancelled, and no time-out follows.
        ActivityController<TRTCVideoCallActivity> cancelled = Robolectric.buildActivity(TRTCVideoCallActivity.class, dial).setup();
        tap(cancelled.get(), "挂断");
        cancelled.pause().stop().destroy();
        // Hanging up before an answer sends action 1.
        assertTrue(ShopStandIn.idleUntil(() -> last("5").contains("\"action\":1")));
        // 61 seconds of main-looper time pass, more than the 60 seconds that end an unanswered
        // call below; the last message still being action 1 shows no time-out fired after the
        // cancel.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(last("5").contains("\"action\":1"));
        // Refused by the expert.
        TRTCVideoCallActivity refused = Robolectric.buildActivity(TRTCVideoCallActivity.class, dial).setup().get();
        assertTrue(ShopStandIn.idleUntil(() -> last("5").contains("\"action\":0")));
        // The expert refuses with action 2; the call screen closes with the refused toast.
        from("5", "1", MessageInfoUtil.buildCustomMessage("{\"version\":4,\"action\":2}"));
        assertTrue(ShopStandIn.idleUntil(refused::isFinishing));
        assertEquals("对方已拒绝", toast());
        // Unanswered for a minute: the call times out and the controller sends "no answer".
        TRTCVideoCallActivity unanswered = Robolectric.buildActivity(TRTCVideoCallActivity.class, dial).setup().get();
        assertTrue(ShopStandIn.idleUntil(() -> last("5").contains("\"action\":0")));
        // Exactly 60 seconds are enough for the time-out: the screen closes, the no-answer toast
        // shows, and action 3 goes to the callee.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(unanswered.isFinishing());
        assertEquals("对方无应答", toast());
        assertTrue(last("5").contains("\"action\":3"));
    }

    @Test
    public void theChatFromGoodsShowsALinkCardThatOpensItsPage() {
        signIn("13800000001");
        signedInMain();
        // Goods 1001's customer service has the IM account kf_1, which the chat opens with.
        ActivitySPXQ goods = Robolectric.buildActivity(ActivitySPXQ.class, new Intent().putExtra("goods_index", "1001")).setup().get();
        assertTrue(ShopStandIn.idleUntil(() -> shows(goods, "客服")));
        // Lets the detail's pending work finish before the tap.
        ShopStandIn.settle();
        tap(goods, "客服");
        ChatActivity chat = next(goods, ChatActivity.class);
        assertTrue(shows(chat, "五谷农场客服"));
        from("kf_1", "1", MessageInfoUtil.buildTextMessage("您好，在的"));
        // A custom message with title and url JSON renders as a link card showing both.
        from("kf_1", "1", MessageInfoUtil.buildCustomMessage("{\"title\":\"农场直播预告\",\"url\":\"https://shop.example/live.html\"}"));
        assertTrue(ShopStandIn.idleUntil(() -> shows(chat, "农场直播预告")));
        assertTrue(shows(chat, "您好，在的") && shows(chat, "https://shop.example/live.html"));
        tap(chat, "农场直播预告");
        // Tapping the card opens ActivityWebView with the url under URL and the title under title.
        Intent page = shadowOf(chat).getNextStartedActivity();
        assertEquals(ActivityWebView.class.getName(), page.getComponent().getClassName());
        assertEquals("https://shop.example/live.html", page.getStringExtra("URL"));
        assertEquals("农场直播预告", page.getStringExtra("title"));
    }

    @Test
    public void rateACallFromTheCallRecords() {
        signIn("13800000001");
        ActivityZJLB list = Robolectric.buildActivity(ActivityZJLB.class).setup().get();
        tap(list, "通话记录");
        ActivityTHJL records = next(list, ActivityTHJL.class);
        assertTrue(ShopStandIn.idleUntil(() -> shows(records, "立即评价>>")));
        // The records show an answered call of 05:30 and a call that was not answered.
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
        // Lets the rating and text changes be handled before submitting.
        ShopStandIn.settle();
        tap(rate, "提交评价");
        assertTrue(ShopStandIn.idleUntil(rate::isFinishing));
        assertEquals("评价成功", toast());
        // Call 2 is the one rated: its comment becomes "1", and a review row is stored with the
        // star count as the string "4" and the signed-in user's name.
        JSONObject call = find(server.data.getJSONArray("expert_calls"), "id", "2");
        assertEquals("1", call.getString("comment"));
        JSONObject review = find(server.data.getJSONArray("expert_assess"), "content", "很有帮助");
        assertEquals("4", review.getString("star"));
        assertEquals("小明", review.getString("name"));

        // Back on the records the call shows as rated.
        ActivityTHJL again = Robolectric.buildActivity(ActivityTHJL.class).setup().get();
        assertTrue(ShopStandIn.idleUntil(() -> shows(again, "已评价")));
        // A rated call no longer offers the rate link.
        assertFalse(shows(again, "立即评价>>"));
    }

    /** The expert's centre, opened from the me tab of a new main screen. */
    private static ActivityZJZX expertsCentre() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // rb_wd switches to the me tab; cv_zjzx is clicked only once it is visible.
        main.findViewById(R.id.rb_wd).performClick();
        assertTrue(ShopStandIn.idleUntil(() -> main.findViewById(R.id.cv_zjzx).getVisibility() == View.VISIBLE));
        main.findViewById(R.id.cv_zjzx).performClick();
        return next(main, ActivityZJZX.class);
    }

    @Test
    public void theExpertsCentreOpensOnTheStatusTheExpertLastChose() {
        signIn("13800000005");
        // The server updates this same object, so later reads of status see each change.
        JSONObject expert = find(server.data.getJSONArray("experts"), "expert_id", "3");
        ActivityZJZX centre = expertsCentre();
        tap(centre, "在线");
        // The status choices are in titlePopup, searched in its content view rather than the
        // window, and the option is clicked directly.
        withText(centre.titlePopup.getContentView(), "离线").get(0).performClick();
        // Status "0" goes with 离线 and "1" with 在线 in these checks.
        assertTrue(ShopStandIn.idleUntil(() -> "0".equals(expert.getString("status"))));
        // Back later: the centre shows 离线, and 在线 can be chosen again.
        ActivityZJZX again = expertsCentre();
        // A fresh centre reads the stored status, so it opens on 离线.
        assertTrue(ShopStandIn.idleUntil(() -> shows(again, "离线")));
        tap(again, "离线");
        withText(again.titlePopup.getContentView(), "在线").get(0).performClick();
        assertTrue(ShopStandIn.idleUntil(() -> "1".equals(expert.getString("status"))));
    }

    @Test
    public void theExpertsCentreSetsStatusClearsCallsAndSavesTheProfile() throws IOException {
        // 13800000005 is expert 3's account.
        signIn("13800000005");
        ActivityZJZX centre = expertsCentre();
        assertTrue(ShopStandIn.idleUntil(() -> shows(centre, "张强")));
        // The centre shows the expert's name, the recorded call of 02:05 and the skills.
        assertTrue(shows(centre, "通话02:05") && shows(centre, "蛋鸡等等"));
        JSONObject expert = find(server.data.getJSONArray("experts"), "expert_id", "3");

        // Going offline, then choosing the status already shown, which sends nothing.
        tap(centre, "在线");
        withText(centre.titlePopup.getContentView(), "离线").get(0).performClick();
        assertTrue(ShopStandIn.idleUntil(() -> "0".equals(expert.getString("status"))));
        // The log size after going offline; choosing the status already shown only toasts.
        int sent = server.log.size();
        tap(centre, "离线");
        withText(centre.titlePopup.getContentView(), "离线").get(0).performClick();
        assertEquals("当前已经为离线", toast());
        // Lets any queued request go out before the log size is compared.
        ShopStandIn.settle();
        assertEquals(sent, server.log.size());

        // Clearing the call records, once confirmed.
        tap(centre, "清空");
        // Clearing waits for confirmation in a SureDialog.
        tap((SureDialog) ShadowDialog.getLatestDialog(), "确认");
        assertTrue(ShopStandIn.idleUntil(() -> shows(centre, "暂无通话记录")));
        // The server keeps the record and flags it cleared.
        assertTrue(find(server.data.getJSONArray("expert_calls"), "id", "3").getBooleanValue("cleared"));

        // The profile: a new tag, then saved.
        tap(centre, "编辑资料");
        ActivityZJZL profile = next(centre, ActivityZJZL.class);
        assertTrue(ShopStandIn.idleUntil(() -> shows(profile, "蛋鸡")));
        ((EditText) profile.findViewById(R.id.et_bj)).setText("猪病");
        tap(profile, "添加");
        // A typed tag is added to the shown tags.
        assertTrue(ShopStandIn.idleUntil(() -> shows(profile, "猪病")));
        // A new photo: picked in the gallery (answered here as the gallery would), cropped, uploaded.
        tap(profile, "头像");
        tap(ShadowDialog.getLatestDialog(), "从相册选择");
        // The gallery option starts an ACTION_PICK intent, answered below with a file URI.
        Intent pick = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        // The picked picture is sent to uCrop; its activity is run here and its result code and
        // intent are handed back to the profile.
        Intent crop = shadowOf(profile).getNextStartedActivity();
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        shadowOf(profile).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // The upload sets head_img to a server path under upload/.
        assertTrue(ShopStandIn.idleUntil(() -> profile.head_img.startsWith("upload/")));
        ((EditText) profile.findViewById(R.id.et_jj)).setText("蛋鸡和生猪养殖");
        ShopStandIn.settle();
        tap(profile, "保存");
        assertTrue(ShopStandIn.idleUntil(() -> "保存成功".equals(toast())));
        String tagId = find(server.data.getJSONArray("expert_tags"), "name", "猪病").getString("id");
        // The skills are saved as a JSON array of string ids: the existing tag 4, then the id the
        // server gave the new tag.
        assertEquals("[\"4\",\"" + tagId + "\"]", expert.getJSONArray("skill_id").toJSONString());
        assertEquals("蛋鸡和生猪养殖", expert.getString("desn"));
        // The saved head image is the uploaded path, not the local file.
        assertEquals(profile.head_img, expert.getString("head_img"));
        assertTrue(expert.getString("head_img").startsWith("upload/"));
    }
}
