package com.example.dpnmt;

import android.app.Application;
import android.content.Context;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.tencent.qcloud.tim.uikit.TUIKit;

/**
 * The application: keeps the context that the helpers without one of their own (preferences, toasts, the IM
 * message views) use.
 */
public class MyApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        Logger.addLogAdapter(new AndroidLogAdapter());
        TUIKit.init(this);
    }

    public static Context getContext() {
        return context;
    }
}
