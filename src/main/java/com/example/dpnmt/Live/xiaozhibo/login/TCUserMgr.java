/*
 * Process-wide live-account holder whose login records the user id and then always reports
 * failure. The failure callback is posted to the main looper, so it runs after login returns and
 * on the UI thread, whichever thread called login.
 */
package com.example.dpnmt.Live.xiaozhibo.login;

import android.os.Handler;
import android.os.Looper;

import com.example.dpnmt.Live.xiaozhibo.common.net.TCHTTPMgr;

/**
 * 直播账号：这里没有直播服务，登录总是失败。
 */
public class TCUserMgr {

    private static final int NO_SERVICE = -1;
    private static final TCUserMgr INSTANCE = new TCUserMgr();
    private String mUserId = "";

    public static TCUserMgr getInstance() {
        return INSTANCE;
    }

    public void login(String userId, String password, final TCHTTPMgr.Callback callback) {
        mUserId = userId;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(NO_SERVICE, "live service not available");
            }
        });
    }

    public String getUserId() {
        return mUserId;
    }

    public String getCoverPic() {
        return "";
    }
}
