/*
 * Checks the profile and settings screens against a ShopServer that setUp starts and signs
 * 13800000001 into. The session token is kept so tests can match it in loaded URLs and in the
 * server's token table. The helpers settle before each click, wait for the next started activity
 * and press a dialog's confirm button. tearDown settles and stops the server after every test, and
 * results are read from screen text, toasts, dialogs, the server's data and local preferences.
 */
package com.example.dpnmt.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.dpnmt.R;
import com.example.dpnmt.ShopStandIn;
import com.example.dpnmt.dialog.LoadingDialogClear;
import com.example.dpnmt.dialog.ShowDialogBBGX;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.tools.PreferencesManager;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import okhttp3.Request;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile and its nickname and phone changes; the settings screen's pages, update check, cache and logout. */
@RunWith(RobolectricTestRunner.class)
public class ProfileSettingsTest {

    /**
     * Started afresh for each test by setUp and stopped by tearDown.
     */
    private ShopServer server;
    /**
     * The session token from signIn, compared against the loaded page URLs and against the
     * server's token table.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        server = ShopStandIn.start();
        ShopStandIn.runStart();
        token = ShopStandIn.signIn(server, "13800000001");
    }

    @After
    public void tearDown() {
        // Lets ButterKnife's click debouncer enable clicks again before the next test.
        ShopStandIn.settle();
        ShopStandIn.stop(server);
    }

    /**
     * Reads the text of a view, which must be a TextView or the cast throws.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Settles first so that a click following another one is not swallowed, then clicks directly.
     */
    private static void tap(Activity activity, int id) {
        ShopStandIn.settle();
        activity.findViewById(id).performClick();
    }

    /** The settings screen once the profile has arrived (the logout entry shows). */
    private static ActivityController<ActivitySetting> settings() {
        ActivityController<ActivitySetting> controller = Robolectric.buildActivity(ActivitySetting.class).setup();
        // The logout entry becoming visible is taken as the sign that the profile has loaded.
        assertTrue(ShopStandIn.idleUntil(() -> controller.get().findViewById(R.id.tv_tcdl).getVisibility() == View.VISIBLE));
        return controller;
    }

    /** The screen the activity started, built and shown. */
    private static <T extends Activity> T next(Activity activity, Class<T> type) {
        // A one-slot array lets the lambda keep the intent it polled.
        Intent[] intent = new Intent[1];
        // Unlike the helper in PersonalScreensTest, this polls, since some screens start the next
        // one only after a server reply; if nothing starts, the null intent fails the next line.
        ShopStandIn.idleUntil(() -> (intent[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(type.getName(), intent[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, intent[0]).setup().get();
    }

    private static void confirm() {
        // tv_queren is the confirm button of the latest dialog, as the cache and logout dialogs
        // use it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_queren).performClick();
    }

    @Test
    public void theProfileShowsTheAccountAndChangesNicknameAndPhone() {
        ActivitySetting setting = settings().get();
        tap(setting, R.id.rl_grzl);
        // The controller is kept so the profile can be paused and resumed later, which reloads it
        // after each change.
        ActivityController<ActivityGRZL> grzl = Robolectric.buildActivity(ActivityGRZL.class, shadowOf(setting).getNextStartedActivity()).setup();
        ActivityGRZL profile = grzl.get();
        assertTrue(ShopStandIn.idleUntil(() -> text(profile, R.id.tv_nick).equals("小明")));
        // The phone is shown with its middle four digits masked.
        assertEquals("138****0001", text(profile, R.id.tv_sjh));
        assertEquals("无", text(profile, R.id.tv_tjr));
        assertEquals("未设置", text(profile, R.id.tv_xb));
        assertEquals("教师", text(profile, R.id.tv_sf));
        assertEquals("未绑定", text(profile, R.id.tv_bdwx));
        // The registration date is checked by its yyyy-MM-dd shape only, since its value depends
        // on when the account was made.
        assertTrue(text(profile, R.id.tv_zcsj).matches("\\d{4}-\\d{2}-\\d{2}"));

        tap(profile, R.id.fl_nick);
        ActivityGHNC nickname = next(profile, ActivityGHNC.class);
        ((EditText) nickname.findViewById(R.id.et_input)).setText("小红");
        tap(nickname, R.id.tv_sub);
        assertTrue(ShopStandIn.idleUntil(nickname::isFinishing));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The new nickname is checked on the server, not just in the toast.
        assertEquals("小红", server.data.getJSONObject("accounts").getJSONObject("13800000001").getString("nickname"));
        // Pausing and resuming makes the profile fetch again and show the new nickname.
        grzl.pause().resume();
        assertTrue(ShopStandIn.idleUntil(() -> text(profile, R.id.tv_nick).equals("小红")));

        tap(profile, R.id.fl_sjh);
        ActivityGHSJH phone = next(profile, ActivityGHSJH.class);
        assertEquals("当前手机号：138****0001", text(phone, R.id.tv_sjh));
        ((EditText) phone.findViewById(R.id.et_sjh)).setText("13900000002");
        tap(phone, R.id.tv_yzm);
        // tv_yzm turns disabled once the code has been requested, which is what the wait checks
        // for.
        assertTrue(ShopStandIn.idleUntil(() -> !phone.findViewById(R.id.tv_yzm).isEnabled()));
        ((EditText) phone.findViewById(R.id.et_yzm)).setText(server.data.getString("sms_code"));
        tap(phone, R.id.tv_sub);
        assertTrue(ShopStandIn.idleUntil(phone::isFinishing));
        assertEquals("更换成功", ShadowToast.getTextOfLatestToast());
        JSONObject accounts = server.data.getJSONObject("accounts");
        // Changing the phone moves the account to its new number as the key, so the old key
        // disappears.
        assertFalse(accounts.containsKey("13800000001"));
        assertEquals("小红", accounts.getJSONObject("13900000002").getString("nickname"));
        // The existing token now maps to the new number, so the session carries on without signing
        // in again.
        assertEquals("13900000002", server.tokens.get(token));
        grzl.pause().resume();
        assertTrue(ShopStandIn.idleUntil(() -> text(profile, R.id.tv_sjh).equals("139****0002")));
    }

    @Test
    public void settingsOpensAboutTheAgreementsAndThePayPasswordPage() throws Exception {
        ActivitySetting setting = settings().get();
        // Settings shows the phone in full, unlike the masked profile.
        assertEquals("13800000001", text(setting, R.id.tv_sjh));
        assertEquals("1.0", text(setting, R.id.tv_bbh));

        tap(setting, R.id.rl_gywm);
        ActivityGYWM about = next(setting, ActivityGYWM.class);
        assertEquals("好物商城", text(about, R.id.tv_name));
        assertEquals(View.VISIBLE, about.findViewById(R.id.rl_gzh).getVisibility());
        assertEquals("好物商城服务号", text(about, R.id.tv_ggh));
        tap(about, R.id.tv_xgxy);
        ActivityWebView agreement = next(about, ActivityWebView.class);
        // The agreement page is loaded from the CDN base with the session token appended.
        assertEquals(Cofig.cdn() + "h5/agreement.html?token=" + token, shadowOf((WebView) agreement.findViewById(R.id.webView)).getLastLoadedUrl());

        tap(setting, R.id.rl_xgzfmm);
        ActivityWebView payPassword = next(setting, ActivityWebView.class);
        String url = shadowOf((WebView) payPassword.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals(Cofig.cdn() + "h5/pay_password.html?token=" + token, url);
        // The page the web view would show, as the stand-in serves it to this account.
        String page = OkHttpUtils.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        assertTrue(page.contains("<title>修改支付密码</title>") && page.contains("当前账号：13800000001"));
    }

    @Test
    public void theUpdateCheckOffersOnlyANewerVersion() {
        ActivitySetting setting = settings().get();
        tap(setting, R.id.rl_bbgx);
        assertTrue(ShopStandIn.idleUntil(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast())));
        // An equal version produces only the toast and no update dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof ShowDialogBBGX);

        // Raising the server's version above the app's 1.0 makes the check offer an update.
        server.data.getJSONObject("app_version").put("version", "1.1");
        tap(setting, R.id.rl_bbgx);
        assertTrue(ShopStandIn.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ShowDialogBBGX));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's text begins with the new version number on its own line.
        assertTrue(((TextView) dialog.findViewById(R.id.tv_content)).getText().toString().startsWith("最新版本：1.1\n"));
    }

    @Test
    public void clearingTheCacheEmptiesItAndShowsZero() throws Exception {
        // Writes 2048 bytes into the external cache so the size shown can be predicted.
        File cached = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "picture.jpg");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        ActivitySetting setting = settings().get();
        // 2048 / 1024 = 2, shown with two decimals as 2.00KB.
        assertEquals("2.00KB", text(setting, R.id.tv_qchc));
        tap(setting, R.id.rl_qchc);
        confirm();
        // The file is already gone once the dialog is confirmed, while the loading dialog is still
        // showing.
        assertFalse(cached.exists());
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialogClear);
        // Advancing the main looper by a second lets the loading dialog close and the size
        // refresh.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("0.00KB", text(setting, R.id.tv_qchc));
    }

    @Test
    public void loggingOutEndsTheSessionAndTheMeTabOffersLoginAgain() {
        // Opened on the me tab: the home tab's goods rows hold views with the same ids (tv_name).
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("main", 4)).setup();
        // The me tab shows the signed-in nickname once the profile has loaded.
        assertTrue(ShopStandIn.idleUntil(() -> text(main.get(), R.id.tv_name).equals("小明")));
        tap(main.get(), R.id.iv_setting);
        ActivitySetting setting = next(main.get(), ActivitySetting.class);
        assertTrue(ShopStandIn.idleUntil(() -> setting.findViewById(R.id.tv_tcdl).getVisibility() == View.VISIBLE));
        tap(setting, R.id.tv_tcdl);
        confirm();
        assertTrue(ShopStandIn.idleUntil(setting::isFinishing));
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        // Logout empties the stored token instead of leaving the old value.
        assertEquals("", PreferencesManager.getInstance().getString(Cofig.TOKEN));
        // The server has dropped the token too, so the session cannot be reused.
        assertNull(server.tokens.get(token));
        // The default passed here is true, so a false result shows that logout wrote auto_login as
        // false.
        assertFalse(setting.getSharedPreferences("userInfo", Context.MODE_PRIVATE).getBoolean("auto_login", true));

        // Resuming the main screen makes the me tab read the signed-out state.
        main.pause().resume();
        assertTrue(ShopStandIn.idleUntil(() -> main.get().findViewById(R.id.tv_login).getVisibility() == View.VISIBLE));
        // The profile block is hidden while the login entry shows.
        assertEquals(View.GONE, main.get().findViewById(R.id.fl_grxx).getVisibility());
    }
}
