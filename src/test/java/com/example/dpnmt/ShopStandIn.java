package com.example.dpnmt;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.os.Looper;

import com.example.dpnmt.activity.ActivityHYDL;
import com.example.dpnmt.activity.ActivityHYHL;
import com.example.dpnmt.activity.ActivityStart;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.tools.PreferencesManager;

import com.zhy.http.okhttp.OkHttpUtils;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import shopserver.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The one test helper: starts the shop server stand-in on 127.0.0.1 and routes the app's traffic there. OkHttpUtils
 * gets a client whose interceptor keeps path and query and rewrites scheme, host and port; the Host header keeps
 * the host the app addressed.
 */
public class ShopStandIn {

    public static ShopServer start() throws Exception {
        // ButterKnife ignores clicks until a runnable it posted runs; one left on an earlier test's looper never does.
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // The device plays any sound it is given (the new-message tone) as a clip of a second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ShopServer server = new ShopServer().start();
        OkHttpUtils.initClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            HttpUrl url = request.url().newBuilder().scheme("http").host("127.0.0.1").port(server.port()).build();
            return chain.proceed(request.newBuilder().url(url).header("Host", request.url().host()).build());
        }).build());
        return server;
    }

    /**
     * Runs the start as a returning user (privacy accepted before, permissions granted) to where it ends, the
     * expiry dialog: the remote config (JSON, BASEURL, DOMAIN) is then stored, and tries of other jobs begin behind it.
     */
    public static void runStart() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putBoolean("First_ysxy", false).commit();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE);
        ActivityController<ActivityStart> start = Robolectric.buildActivity(ActivityStart.class).setup();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && !PreferencesManager.getInstance().getString("DOMAIN").isEmpty());
        ShadowDialog.getLatestDialog().dismiss();
        start.pause().stop().destroy();
    }

    /**
     * Signs in through the app's own login screens, as a user does: the phone on ActivityHYHL, then the SMS code
     * the stand-in sent on ActivityHYDL. Returns the new token the app stored.
     */
    public static String signIn(ShopServer server, String phone) {
        String before = PreferencesManager.getInstance().getString(Cofig.TOKEN);
        ActivityController<ActivityHYHL> hyhl = Robolectric.buildActivity(ActivityHYHL.class).setup();
        ((EditText) hyhl.get().findViewById(R.id.et_phone)).setText(phone);
        hyhl.get().findViewById(R.id.tv_zc).performClick();
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(hyhl.get()).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(ActivityHYDL.class.getName()));
        ActivityController<ActivityHYDL> hydl = Robolectric.buildActivity(ActivityHYDL.class, next[0]).setup();
        idleUntil(() -> !hydl.get().findViewById(R.id.tv_yzm).isEnabled());
        ((EditText) hydl.get().findViewById(R.id.et_yzm)).setText(server.data.getString("sms_code"));
        hydl.get().findViewById(R.id.tv_zc).performClick();
        idleUntil(() -> !PreferencesManager.getInstance().getString(Cofig.TOKEN).equals(before));
        // The login opens MainActivity: the caller goes on from its own screen.
        while (shadowOf(hydl.get()).getNextStartedActivity() != null) ;
        hydl.pause().stop().destroy();
        hyhl.pause().stop().destroy();
        return PreferencesManager.getInstance().getString(Cofig.TOKEN);
    }

    /**
     * Ends a test's stand-in once the app has had every answer it asked for: an answer still on its way would
     * otherwise reach the next test's main looper and run this test's screens there.
     */
    public static void stop(ShopServer server) {
        settle();
        server.stop();
    }

    /** Runs the main looper until the app has every answer it asked for and has handled it. */
    public static void settle() {
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        idleUntil(() -> client.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the stand-in's answer has arrived), for at most 10 s. */
    public static boolean idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        } while (System.currentTimeMillis() < end);
        return false;
    }
}
