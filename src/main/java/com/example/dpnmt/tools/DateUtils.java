package com.example.dpnmt.tools;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Dates from the epoch seconds the server sends, as text; "" for an empty or unreadable value. */
public class DateUtils {

    /** yyyy-MM-dd HH:mm:ss */
    public static String timedate(String seconds) {
        return format(seconds, "yyyy-MM-dd HH:mm:ss");
    }

    /** yyyy-MM-dd */
    public static String times2(String seconds) {
        return format(seconds, "yyyy-MM-dd");
    }

    /** yyyy-MM-dd HH:mm */
    public static String timesTwo(String seconds) {
        return format(seconds, "yyyy-MM-dd HH:mm");
    }

    /** HH:mm */
    public static String timeMinute(String seconds) {
        return format(seconds, "HH:mm");
    }

    /** yyyy/MM/dd */
    public static String timeslashData(String seconds) {
        return format(seconds, "yyyy/MM/dd");
    }

    /** A duration in seconds as mm:ss, or HH:mm:ss from an hour on. */
    public static String cal(long seconds) {
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s)
                : String.format(Locale.CHINA, "%02d:%02d", m, s);
    }

    /** Now, in epoch seconds. */
    public static String getSecondTimestampTwo() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    private static String format(String seconds, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(seconds.trim()) * 1000));
        } catch (RuntimeException e) {
            return "";
        }
    }
}
