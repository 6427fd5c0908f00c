/*
 * Resource and display helpers that read from BaseApp's application resources rather than a
 * passed-in context.
 */
package com.dorvilin.base.utils;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.dorvilin.BaseApp;

public class UIUtils {

    private UIUtils() {
    }

    private static Resources resources() {
        return BaseApp.getApp().getResources();
    }

    public static int dip2px(double dip) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 is
        // 27.5, giving 28.
        return (int) (dip * resources().getDisplayMetrics().density + 0.5);
    }

    public static int dip2px(int dip) {
        // The int form widens to double so both overloads share one rounding path.
        return dip2px((double) dip);
    }

    public static int getDimensionPixelSize(int resId) {
        return resources().getDimensionPixelSize(resId);
    }

    public static String getString(int resId) {
        return resources().getString(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(BaseApp.getApp(), resId);
    }

    public static ColorStateList getColorStateList(int resId) {
        return ContextCompat.getColorStateList(BaseApp.getApp(), resId);
    }

    public static int parseColor(String color) {
        // Accepts forms such as #RRGGBB and #AARRGGBB; unknown text throws
        // IllegalArgumentException.
        return Color.parseColor(color);
    }

    public static int screenWidth() {
        return resources().getDisplayMetrics().widthPixels;
    }

    public static int screenHeight() {
        return resources().getDisplayMetrics().heightPixels;
    }
}
