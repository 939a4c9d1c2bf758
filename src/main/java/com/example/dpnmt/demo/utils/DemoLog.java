/*
 * Passes tag and message straight to android.util.Log at info or error level.
 */
package com.example.dpnmt.demo.utils;

import android.util.Log;

public class DemoLog {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
