/*
 * Formats epoch milliseconds as text in the default locale and time zone, defaulting to yyyy-MM-dd
 * HH:mm:ss; each call builds its own SimpleDateFormat, so none is shared between threads.
 */
package com.dorvilin.base.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    private DateUtils() {
    }

    public static String getNowTime() {
        return getNowTime("yyyy-MM-dd HH:mm:ss");
    }

    public static String getNowTime(String pattern) {
        return getLongToStr(System.currentTimeMillis(), pattern);
    }

    public static String getLongToStr(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
