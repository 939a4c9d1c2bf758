/* Stand-in for Tencent TUIKit (not served; no IM server): keeps the app context for ToastUtil. */
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

public class TUIKit {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static void unInit() {
        // Nothing is held for the IM service; the context stays for toasts.
    }
}
