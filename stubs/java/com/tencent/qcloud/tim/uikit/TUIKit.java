/* Stand-in for Tencent TUIKit (not served; no IM server): starts the in-process IM service (the imsdk stand-in) and
 * keeps the app context for ToastUtil. */
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.TIMManager;

public class TUIKit {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
        TIMManager.getInstance().init(appContext);
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static void unInit() {
        // The service keeps its conversations (it stands for the server too); the context stays for toasts.
    }
}
