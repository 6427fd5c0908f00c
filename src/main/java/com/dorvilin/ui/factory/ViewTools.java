/*
 * Static helpers that change visibility, text or text color and skip null views, so callers can
 * pass views that may be absent.
 */
package com.dorvilin.ui.factory;

import android.view.View;
import android.widget.TextView;

/**
 * Null-safe view helpers.
 */
public class ViewTools {

    public static void VISIBLE(View... views) {
        setVisibility(View.VISIBLE, views);
    }

    public static void GONE(View... views) {
        setVisibility(View.GONE, views);
    }

    public static void INVISIBLE(View... views) {
        setVisibility(View.INVISIBLE, views);
    }

    /**
     * Null entries are skipped one by one, so the other views still change.
     */
    private static void setVisibility(int visibility, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }

    public static void setText(TextView view, CharSequence text) {
        if (view != null) {
            view.setText(text);
        }
    }

    /**
     * resId is a string resource id.
     */
    public static void setText(TextView view, int resId) {
        if (view != null) {
            view.setText(resId);
        }
    }

    public static void setTextColor(TextView view, int color) {
        if (view != null) {
            view.setTextColor(color);
        }
    }
}
