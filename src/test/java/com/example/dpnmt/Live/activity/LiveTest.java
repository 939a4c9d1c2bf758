/*
 * Robolectric tests that drive the live-streaming screens against a ShopServer started through
 * ShopStandIn. Each test signs in one account first and stops the server afterwards, then checks
 * both what the screens show and what ended up in the server's account data. Helpers carry the
 * shared steps: open builds and sets up an activity and then lets queued work run, tap clicks once
 * the main looper is idle, started takes the next intent an activity launched, texts flattens
 * visible labels, and pick answers a picture-picker launch with a real PNG.
 */
package com.example.dpnmt.Live.activity;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.dpnmt.R;
import com.example.dpnmt.ShopStandIn;
import com.example.dpnmt.Live.xiaozhibo.anchor.TCCameraAnchorActivity;
import com.example.dpnmt.Live.xiaozhibo.audience.TCAudienceActivity;
import com.example.dpnmt.Live.xiaozhibo.playback.TCPlaybackActivity;
import com.example.dpnmt.activity.ActivitySHJD;
import com.example.dpnmt.activity.ActivityZBSS;
import com.example.dpnmt.activity.Activity_ZBSSLB;
import com.example.dpnmt.activity.MainActivity;
import com.example.dpnmt.tools.DataUtils;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Live streaming: the hub, search, the streamer's ID check, and applying to go live. */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {

    private ShopServer server;
    /**
     * The signed-in account's JSON inside the server data, so tests can read what the screens
     * saved and can put values in before opening a screen.
     */
    private JSONObject account;

    @Before
    public void signIn() throws Exception {
        server = ShopStandIn.start();
        ShopStandIn.runStart();
        ShopStandIn.signIn(server, "13800000001");
        account = server.data.getJSONObject("accounts").getJSONObject("13800000001");
    }

    @After
    public void stop() {
        ShopStandIn.stop(server);
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) throws InterruptedException {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** A tap, as a user taps: after the screen has settled (ButterKnife ignores a second click in the same frame). */
    private static void tap(View view) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** Runs the main looper for half a second: the stand-in's answers arrive. */
    private static void settle() throws InterruptedException {
        // Each of the ten rounds idles the main looper and then sleeps 50 ms, so work posted from
        // other threads in between also runs.
        for (int i = 0; i < 10; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /**
     * The condition stores the intent it found as a side effect, because a lambda cannot assign a
     * local; the array carries it out to the return.
     */
    private static Intent started(Activity activity) {
        Intent[] next = new Intent[1];
        ShopStandIn.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Depth first, each visible TextView's text is followed by a bar, and a hidden view drops its
     * whole subtree. For example, two labels A and B give "A|B|".
     */
    private static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        StringBuilder all = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "|" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        return all.toString();
    }

    /** The user picks the one picture in the picture folder on the picker stand-in; its result goes back to the asker. */
    private static void pick(Activity asker) throws Exception {
        Intent picker = started(asker);
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, "photo.png"))) {
            android.graphics.Bitmap.createBitmap(30, 20, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        PictureSelectorActivity selector = Robolectric.buildActivity(PictureSelectorActivity.class, picker).setup().get();
        ViewGroup list = (ViewGroup) selector.findViewById(android.R.id.content);
        ViewGroup layout = (ViewGroup) list.getChildAt(0);
        tap(layout.getChildAt(0));
        tap(layout.getChildAt(layout.getChildCount() - 1));
        shadowOf(asker).receiveResult(picker, Activity.RESULT_OK, shadowOf(selector).getResultIntent());
    }

    /**
     * The first tab loads two rooms. Tapping the open room starts the audience screen with its
     * play URL, and tapping the locked room opens a password dialog where a wrong entry gives a
     * toast and starts nothing. The third tab's replay starts the playback screen.
     */
    @Test
    public void theHubListsLiveRoomsAndReplaysAndGuardsPasswordRooms() throws Exception {
        ActivityZBLB hub = open(ActivityZBLB.class, new Intent());
        android.support.v4.view.ViewPager tabs = hub.findViewById(R.id.slidingViewPager);
        // The fragment comes from the pager adapter and its view is searched directly, so setup
        // must already have created the tab.
        RecyclerView live = ((android.support.v4.app.FragmentPagerAdapter) tabs.getAdapter()).getItem(0).getView().findViewById(R.id.recyclerview);
        ShopStandIn.idleUntil(() -> live.getAdapter().getItemCount() == 2);
        assertTrue(texts(live).contains("春季新品直播|") && texts(live).contains("加密|"));

        tap(live.findViewHolderForAdapterPosition(0).itemView);
        Intent watch = started(hub);
        assertEquals(TCAudienceActivity.class.getName(), watch.getComponent().getClassName());
        assertEquals("rtmp://live.shop.example/live/1", watch.getStringExtra("play_url"));

        tap(live.findViewHolderForAdapterPosition(1).itemView);
        settle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.et_input)).setText("000000");
        tap(dialog.findViewById(R.id.tv_queren));
        assertEquals("房间密码不正确", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity consumes the intents it returns, so null here means nothing
        // started after the audience intent was taken.
        assertEquals(null, shadowOf(hub).getNextStartedActivity());

        tabs.setCurrentItem(2);
        settle();
        RecyclerView replays = ((android.support.v4.app.FragmentPagerAdapter) tabs.getAdapter()).getItem(2).getView().findViewById(R.id.recyclerview);
        ShopStandIn.idleUntil(() -> replays.getAdapter().getItemCount() == 1);
        tap(replays.findViewHolderForAdapterPosition(0).itemView);
        Intent replay = started(hub);
        assertEquals(TCPlaybackActivity.class.getName(), replay.getComponent().getClassName());
        assertEquals("http://video.shop.example/live4.mp4", replay.getStringExtra("play_url"));
    }

    /**
     * A search opens the results screen and stores the query in the account's history. When the
     * search screen is opened again the query shows as a tag, and tapping the tag searches again.
     * The delete icon with its confirm dialog clears the history and then hides itself.
     */
    @Test
    public void aSearchListsMatchingRoomsAndIsKeptInTheHistoryUntilCleared() throws Exception {
        ActivityZBSS search = open(ActivityZBSS.class, new Intent());
        ((EditText) search.findViewById(R.id.zbss_et_input)).setText("新品");
        tap(search.findViewById(R.id.zbss_tv_sousuo));
        Activity_ZBSSLB results = open(Activity_ZBSSLB.class, started(search));
        RecyclerView list = results.findViewById(R.id.recyclerview);
        ShopStandIn.idleUntil(() -> list.getAdapter().getItemCount() == 4);
        // The upcoming room shows as a preview with its start time.
        assertTrue(texts(list).contains("开播|夏季新品预告|"));
        assertEquals("[\"新品\"]", account.getJSONArray("live_history").toJSONString());

        // Built through a controller so that the test can pause and resume the screen afterwards.
        ActivityController<ActivityZBSS> back = Robolectric.buildActivity(ActivityZBSS.class, new Intent()).setup();
        settle();
        ActivityZBSS again = back.get();
        assertTrue(texts(again.findViewById(R.id.zbss_flowlayout_ls)).contains("新品|"));
        // Back on the screen, a tag tapped before the history comes again opens its search.
        back.pause().resume();
        ((ViewGroup) again.findViewById(R.id.zbss_flowlayout_ls)).getChildAt(0).performClick();
        assertEquals("新品", started(again).getStringExtra("title"));
        settle();
        tap(again.findViewById(R.id.zbss_iv_delete));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_queren));
        // The history is checked in the server data first, so the icon check afterwards sees the
        // screen after the server answered.
        ShopStandIn.idleUntil(() -> account.getJSONArray("live_history").isEmpty());
        assertEquals(View.GONE, again.findViewById(R.id.zbss_iv_delete).getVisibility());
    }

    /**
     * For each side of the card, the test taps its image, confirms the dialog and picks the
     * picture. It then checks the fields filled from the card, and checks that tv_next finishes
     * the screen once the account has card_index 1 and the card number.
     */
    @Test
    public void theIdCheckReadsBothSidesAndMarksTheStreamerChecked() throws Exception {
        ActivitySMRZ check = open(ActivitySMRZ.class, new Intent());
        for (int side : new int[]{R.id.iv_sfzzm, R.id.iv_sfzfm}) {
            tap(check.findViewById(side));
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
            pick(check);
            settle();
        }
        assertEquals("王小明", ((EditText) check.findViewById(R.id.et_name)).getText().toString());
        assertEquals("20200101-20400101", ((EditText) check.findViewById(R.id.et_yxq)).getText().toString());
        tap(check.findViewById(R.id.tv_next));
        ShopStandIn.idleUntil(check::isFinishing);
        assertEquals("1", account.getString("card_index"));
        assertEquals("110101199001011234", account.getJSONObject("card").getString("card_number"));
    }

    /**
     * Marks the account as checked in the server data and waits on the main screen until DataUtils
     * sees card_index 1 on the client. Only then does it open the hub.
     */
    private ActivityZBLB checkedStreamer() throws Exception {
        account.put("card_index", "1");
        open(MainActivity.class, new Intent());
        ShopStandIn.idleUntil(() -> "1".equals(DataUtils.USER("card_index")));
        return open(ActivityZBLB.class, new Intent());
    }

    /**
     * Opens the time dialog from the given view, sets the time and presses the OK button.
     */
    private static void time(ActivitySQZBJ form, int view, int hour, int minute) {
        tap(form.findViewById(view));
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Submitting an empty form shows the title toast. A full form with times 0:00 to 23:59 and a
     * cover saves living status 1 and start time 0:00, and leads to a screen with tv_zb hidden.
     * Tapping the live icon again then shows the approved result, and tv_zb starts the anchor
     * screen with the title and a push URL ending in the living id.
     */
    @Test
    public void anApprovedApplicationGoesLiveInItsTime() throws Exception {
        ActivityZBLB hub = checkedStreamer();
        tap(hub.findViewById(R.id.iv_live));
        ActivitySQZBJ form = open(ActivitySQZBJ.class, started(hub));
        tap(form.findViewById(R.id.btn_next));
        assertEquals("请填写直播标题", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_title)).setText("我的第一场直播");
        ((EditText) form.findViewById(R.id.et_intro)).setText("新品介绍");
        time(form, R.id.tv_start, 0, 0);
        time(form, R.id.tv_end, 23, 59);
        tap(form.findViewById(R.id.iv_zbfm));
        pick(form);
        settle();
        tap(form.findViewById(R.id.btn_next));
        Intent pending = started(form);
        assertEquals("1", account.getJSONObject("living").getString("status"));
        assertEquals("0:00", account.getJSONObject("living").getString("start_time"));
        assertEquals(View.GONE, open(ActivitySHJD.class, pending).findViewById(R.id.tv_zb).getVisibility());

        tap(hub.findViewById(R.id.iv_live));
        ActivitySHJD approved = open(ActivitySHJD.class, started(hub));
        assertEquals("申请审核成功", ((TextView) approved.findViewById(R.id.tv_shjg)).getText().toString());
        tap(approved.findViewById(R.id.tv_zb));
        Intent anchor = started(approved);
        assertEquals(TCCameraAnchorActivity.class.getName(), anchor.getComponent().getClassName());
        assertEquals("我的第一场直播", anchor.getStringExtra("room_title"));
        assertTrue(anchor.getStringExtra("pushURL").endsWith("/live/" + account.getJSONObject("living").getString("living_id")));
    }

    /**
     * With the server's review set to refuse and a pending living record put on the account, the
     * live icon opens the result screen showing the failed result and the reason.
     */
    @Test
    public void aRefusedApplicationShowsTheReason() throws Exception {
        server.data.getJSONObject("live").put("review", "refuse");
        JSONObject living = new JSONObject();
        living.put("status", "1");
        living.put("up_time", "1765000000");
        account.put("living", living);
        ActivityZBLB hub = checkedStreamer();
        tap(hub.findViewById(R.id.iv_live));
        ActivitySHJD refused = open(ActivitySHJD.class, started(hub));
        assertEquals("申请审核失败", ((TextView) refused.findViewById(R.id.tv_shjg)).getText().toString());
        assertEquals("直播内容不符合平台规范", ((TextView) refused.findViewById(R.id.tv_jjyy)).getText().toString());
    }
}
