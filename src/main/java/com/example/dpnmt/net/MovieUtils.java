package com.example.dpnmt.net;

import com.example.dpnmt.tools.PreferencesManager;

/** The token and device values every API request carries. */
public class MovieUtils {

    public static String gettk() {
        return PreferencesManager.getInstance().getString(Cofig.TOKEN);
    }

    public static String getDevice() {
        return "android";
    }
}
