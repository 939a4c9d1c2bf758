package com.example.dpnmt.tools;

import android.content.Context;

/** Opens the page where the user grants the app's permissions. */
public class PermissionPageUtils {

    public static void jumpPermissionPage(Context context) {
        DataUtils.startSetting(context);
    }
}
