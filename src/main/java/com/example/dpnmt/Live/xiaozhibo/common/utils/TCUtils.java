/*
 * Text shortening helper for display.
 */
package com.example.dpnmt.Live.xiaozhibo.common.utils;

public class TCUtils {

    /**
     * 超过 n 个字符时截断并加 "..."
     */
    public static String getLimitString(String text, int n) {
        if (text == null || text.length() <= n) {
            return text;
        }
        // For example, "abcdef" with n 4 gives "abcd..."; null or short text comes back unchanged.
        return text.substring(0, n) + "...";
    }
}
