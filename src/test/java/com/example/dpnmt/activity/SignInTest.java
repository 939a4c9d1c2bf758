/*
 * Drives the sign-in screens under Robolectric against a ShopServer started by ShopStandIn, and
 * checks both what the screens show and what the server recorded. Most tests begin in ActivityHYHL
 * through next(), which types a phone, taps tv_zc and returns the Intent of the screen the phone
 * check picks: ActivityHYDL for the seed number 13800000001 and ActivityHYZC for an unknown one.
 * The WeChat test builds ActivityBDSJH directly. Server state is read straight from server.data,
 * server.tokens and server.log. The token saved in PreferencesManager links the app to
 * server.tokens, so setUp clears it and every test starts signed out.
 */
package com.example.dpnmt.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.dpnmt.R;
import com.example.dpnmt.ShopStandIn;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.tools.PreferencesManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in by SMS code, registration with a referrer and an occupation, and binding a phone after WeChat sign-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * A fresh server for each test, started in setUp; tests read its data, tokens and log to see
     * what the requests did.
     */
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = ShopStandIn.start();
        ShopStandIn.runStart();
        // PreferencesManager is a shared singleton, so without this a token saved by one test's
        // login would make the next test start signed in.
        PreferencesManager.getInstance().remove(Cofig.TOKEN);
    }

    @After
    public void tearDown() {
        // Lets ButterKnife's click debouncer enable clicks again before the next test.
        ShopStandIn.settle();
        ShopStandIn.stop(server);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** ActivityHYHL with the phone typed and 下一步 tapped: the screen the check opens. */
    private Intent next(String phone) {
        // setup() runs create, start and resume, so the screen takes typing and clicks at once.
        ActivityController<ActivityHYHL> hyhl = Robolectric.buildActivity(ActivityHYHL.class).setup();
        type(hyhl.get(), R.id.et_phone, phone);
        hyhl.get().findViewById(R.id.tv_zc).performClick();
        // A one-slot array lets the lambda keep the intent: getNextStartedActivity removes the
        // intent it returns, so calling it again after the wait would give null.
        Intent[] next = new Intent[1];
        ShopStandIn.idleUntil(() -> (next[0] = shadowOf(hyhl.get()).getNextStartedActivity()) != null);
        return next[0];
    }

    private ActivityHYDL codeLogin() {
        Intent intent = next("13800000001");
        // The seed phone already has an account, so the check routes to ActivityHYDL, whereas
        // 13900000002 below goes to ActivityHYZC.
        assertEquals(ActivityHYDL.class.getName(), intent.getComponent().getClassName());
        ActivityHYDL hydl = Robolectric.buildActivity(ActivityHYDL.class, intent).setup().get();
        // ActivityHYDL asks for a code as it opens; tv_yzm turns disabled only once the countdown
        // starts, which marks a successful request.
        assertTrue(ShopStandIn.idleUntil(() -> !hydl.findViewById(R.id.tv_yzm).isEnabled()));
        return hydl;
    }

    @Test
    public void aKnownPhoneLogsInWithTheSmsCode() {
        ActivityHYDL hydl = codeLogin();
        // The hint masks the phone, keeping the first three and the last four digits: 13800000001
        // becomes 138****0001.
        assertEquals("验证码已发送138****0001，请查收", text(hydl, R.id.tv_ms));
        assertTrue(text(hydl, R.id.tv_yzm).matches("\\d+ s"));
        // The code the server accepts is read from its data, not written into the test.
        type(hydl, R.id.et_yzm, server.data.getString("sms_code"));
        hydl.findViewById(R.id.tv_zc).performClick();
        // A successful login finishes the screen and starts MainActivity, so waiting on
        // isFinishing covers the round trip to account/login.
        ShopStandIn.idleUntil(hydl::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(hydl).getNextStartedActivity().getComponent().getClassName());
        String token = PreferencesManager.getInstance().getString(Cofig.TOKEN);
        // The token saved on the device must be one the server issued for this phone.
        assertEquals("13800000001", server.tokens.get(token));
    }

    @Test
    public void theCodeLoginStopsAnEmptyCodeAndRefusesAWrongOne() {
        ActivityHYDL hydl = codeLogin();
        // With no code typed, the check is local: the toast is there without idling, and no login
        // request is sent.
        hydl.findViewById(R.id.tv_zc).performClick();
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(server.log.toString().contains("account/login"));
        // Same wait as in tearDown, so the next tap on tv_zc is not dropped.
        ShopStandIn.settle();

        // A wrong code does reach the server; its refusal comes back as a toast, and the screen
        // stays open with no token on either side.
        type(hydl, R.id.et_yzm, "000000");
        hydl.findViewById(R.id.tv_zc).performClick();
        assertTrue(ShopStandIn.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(hydl.isFinishing());
        assertEquals("", PreferencesManager.getInstance().getString(Cofig.TOKEN));
        assertTrue(server.tokens.isEmpty());
    }

    @Test
    public void aFailedCodeRequestLeavesTheCodeButtonForAnotherTry() {
        Intent intent = next("13800000001");
        // Refusing the host before the screen is built makes the code request it sends on open
        // fail.
        server.refuse("api.shop.example");
        ActivityHYDL hydl = Robolectric.buildActivity(ActivityHYDL.class, intent).setup().get();
        // Waits for the failure to arrive and for clicks to be enabled again before tapping.
        ShopStandIn.settle();
        hydl.findViewById(R.id.tv_yzm).performClick();
        // Two applyPhoneCode entries: the one sent on open and the one from the tap. The tap can
        // only send it because the failure left tv_yzm enabled. Refused requests are logged as
        // well.
        assertTrue(ShopStandIn.idleUntil(() -> server.log.stream().filter(path -> path.endsWith("/account/applyPhoneCode")).count() == 2));
    }

    @Test
    public void aNewPhoneRegistersWithAReferrerAndChoosesAnOccupation() {
        // An unknown number routes to ActivityHYZC, which also asks for a code on open.
        Intent intent = next("13900000002");
        assertEquals(ActivityHYZC.class.getName(), intent.getComponent().getClassName());
        ActivityHYZC hyzc = Robolectric.buildActivity(ActivityHYZC.class, intent).setup().get();
        assertTrue(ShopStandIn.idleUntil(() -> !hyzc.findViewById(R.id.tv_yzm).isEnabled()));
        // Typing a referrer's phone starts a lookup; its answer fills ll_tjrxx with the referrer's
        // nickname and makes it visible.
        type(hyzc, R.id.et_tjr, "13800000001");
        assertTrue(ShopStandIn.idleUntil(() -> hyzc.findViewById(R.id.ll_tjrxx).getVisibility() == View.VISIBLE));
        assertEquals("小明", text(hyzc, R.id.tv_tjrnc));
        // The agreement's link comes with registerProtocol's answer.
        ShopStandIn.settle();
        hyzc.findViewById(R.id.tv_zcxy).performClick();
        // The link is Cofig.cdn() plus the page path, passed as the URL extra.
        assertEquals(Cofig.cdn() + "h5/register_protocol.html", shadowOf(hyzc).getNextStartedActivity().getStringExtra("URL"));
        // Another wait so the coming tap on tv_zc is not dropped.
        ShopStandIn.settle();
        type(hyzc, R.id.et_yzm, server.data.getString("sms_code"));
        hyzc.findViewById(R.id.tv_zc).performClick();
        ShopStandIn.idleUntil(hyzc::isFinishing);
        Intent zylbIntent = shadowOf(hyzc).getNextStartedActivity();
        assertEquals(ActivityZYLB.class.getName(), zylbIntent.getComponent().getClassName());
        // Registration stores the account under its phone, together with the referrer phone typed
        // earlier.
        JSONObject account = server.data.getJSONObject("accounts").getJSONObject("13900000002");
        assertEquals("13800000001", account.getString("referrer_phone"));

        ActivityZYLB zylb = Robolectric.buildActivity(ActivityZYLB.class, zylbIntent).setup().get();
        RecyclerView grid = zylb.findViewById(R.id.recyclerview);
        // The occupations arrive after setup; there are six of them.
        assertTrue(ShopStandIn.idleUntil(() -> grid.getAdapter().getItemCount() == 6));
        // Measuring and laying out by hand creates the grid's child views for the items that came
        // after setup; getChildAt depends on them.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        // The second cell, at index 1, is 医生.
        assertEquals("医生", ((TextView) grid.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        // Selecting the cell and then tapping tv_zc submits it; the server keeps the choice as the
        // account's occupation.
        grid.getChildAt(1).performClick();
        zylb.findViewById(R.id.tv_zc).performClick();
        // peek leaves the intent in place for the getNextStartedActivity call that follows.
        ShopStandIn.idleUntil(() -> shadowOf(zylb).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(zylb).getNextStartedActivity().getComponent().getClassName());
        assertEquals("医生", account.getString("occupation"));
        assertTrue(zylb.isFinishing());
    }

    @Test
    public void anUnknownReferrerIsNamedAndStopsTheRegistration() {
        ActivityHYZC hyzc = Robolectric.buildActivity(ActivityHYZC.class, next("13900000002")).setup().get();
        // 13700000000 has no account, so the lookup answers with a toast instead of a nickname.
        type(hyzc, R.id.et_tjr, "13700000000");
        assertTrue(ShopStandIn.idleUntil(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast())));
        type(hyzc, R.id.et_yzm, server.data.getString("sms_code"));
        // The failed lookup blocks the submit locally: the toast shows without idling, no register
        // request is logged and no account is created.
        hyzc.findViewById(R.id.tv_zc).performClick();
        assertEquals("推荐人不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(server.log.stream().noneMatch(path -> path.endsWith("/account/register")));
        assertFalse(server.data.getJSONObject("accounts").containsKey("13900000002"));
        ShopStandIn.settle();
        // Clearing the referrer field lifts the block; the account is then stored with an empty
        // referrer_phone.
        type(hyzc, R.id.et_tjr, "");
        hyzc.findViewById(R.id.tv_zc).performClick();
        assertTrue(ShopStandIn.idleUntil(hyzc::isFinishing));
        assertEquals(ActivityZYLB.class.getName(), shadowOf(hyzc).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", server.data.getJSONObject("accounts").getJSONObject("13900000002").getString("referrer_phone"));
    }

    @Test
    public void afterWeChatSignInAPhoneIsBoundByRegisteringOrLoggingIn() {
        ActivityHYHL hyhl = Robolectric.buildActivity(ActivityHYHL.class).setup().get();
        // No WeChat app is installed in the test environment, so tapping iv_wx only toasts, and
        // the binding screen is built directly below.
        hyhl.findViewById(R.id.iv_wx).performClick();
        assertEquals("请你先安装微信App", ShadowToast.getTextOfLatestToast());

        // The WeChat callback would start the binding screen with the authorized user.
        Intent intent = new Intent().putExtra("data", "{\"wechat_openid\":\"o_new\",\"headimgurl\":\"\",\"nickname\":\"微信用户\",\"unionid\":\"u_new\"}");
        // The data extra carries the WeChat user as JSON; its nickname and wechat_openid end up on
        // the account.
        ActivityBDSJH bind = Robolectric.buildActivity(ActivityBDSJH.class, intent).setup().get();
        type(bind, R.id.et_sjh, "13900000003");
        // The phone is checked as it is typed; for a new number the answer shows the referrer row
        // rl_tjrsjh, so the wait comes before the code request.
        ShopStandIn.idleUntil(() -> server.log.toString().contains("account/checkPhone"));
        bind.findViewById(R.id.tv_yzm).performClick();
        assertTrue(ShopStandIn.idleUntil(() -> !bind.findViewById(R.id.tv_yzm).isEnabled()));
        assertEquals(View.VISIBLE, bind.findViewById(R.id.rl_tjrsjh).getVisibility());
        type(bind, R.id.et_yzm, server.data.getString("sms_code"));
        // A new number registers: the account takes the WeChat nickname and openid, and
        // ActivityZYLB follows, as after a plain registration.
        bind.findViewById(R.id.tv_zc).performClick();
        ShopStandIn.idleUntil(bind::isFinishing);
        assertEquals(ActivityZYLB.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
        JSONObject account = server.data.getJSONObject("accounts").getJSONObject("13900000003");
        assertEquals("微信用户", account.getString("nickname"));
        assertEquals("o_new", account.getString("wechat_openid"));

        intent = new Intent().putExtra("data", "{\"wechat_openid\":\"o_known\",\"headimgurl\":\"\",\"nickname\":\"微信用户\",\"unionid\":\"u_known\"}");
        // A known number hides the referrer row and logs in instead, adding o_known to the
        // existing account and saving a token for it.
        ActivityBDSJH login = Robolectric.buildActivity(ActivityBDSJH.class, intent).setup().get();
        type(login, R.id.et_sjh, "13800000001");
        assertTrue(ShopStandIn.idleUntil(() -> login.findViewById(R.id.rl_tjrsjh).getVisibility() == View.GONE));
        login.findViewById(R.id.tv_yzm).performClick();
        ShopStandIn.idleUntil(() -> !login.findViewById(R.id.tv_yzm).isEnabled());
        type(login, R.id.et_yzm, server.data.getString("sms_code"));
        login.findViewById(R.id.tv_zc).performClick();
        ShopStandIn.idleUntil(login::isFinishing);
        assertEquals("13800000001", server.tokens.get(PreferencesManager.getInstance().getString(Cofig.TOKEN)));
        assertEquals("o_known", server.data.getJSONObject("accounts").getJSONObject("13800000001").getString("wechat_openid"));
    }
}
