/* Stand-in replacement for RxTool's RxSPTool (com.vondear RxTool, not served by the registry): stores a string preference. */
package com.vondear.rxtool;

import android.content.Context;

public class RxSPTool {
    public static void putContent(Context context, String key, String value) {
        context.getSharedPreferences("RxSPTool", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
