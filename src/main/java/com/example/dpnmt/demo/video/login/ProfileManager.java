/*
 * One shared instance whose login ignores userId and token and reports NO_SERVICE with a fixed
 * message through the callback.
 */
package com.example.dpnmt.demo.video.login;

import android.os.Handler;
import android.os.Looper;

/**
 * 视频通话登录：这里没有通话服务，登录总是失败。
 */
public class ProfileManager {

    private static final int NO_SERVICE = -1;
    private static final ProfileManager INSTANCE = new ProfileManager();

    public static ProfileManager getInstance() {
        return INSTANCE;
    }

    public void login(String userId, String token, final ActionCallback callback) {
        // Posted to the main looper, so onFailed runs later on the main thread and never from
        // inside the login call itself; onSuccess is never invoked.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailed(NO_SERVICE, "call service not available");
            }
        });
    }

    public interface ActionCallback {
        void onSuccess();

        void onFailed(int code, String msg);
    }
}
