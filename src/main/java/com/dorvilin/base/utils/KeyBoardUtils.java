/*
 * Shows and hides the soft keyboard through InputMethodManager. It also watches keyboard
 * visibility by comparing the window's visible frame with the root view's height on every global
 * layout. Hiding needs a window token, so the activity form falls back to the decor view when
 * nothing has focus.
 */
package com.dorvilin.base.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyBoardUtils {

    private KeyBoardUtils() {
    }

    private static InputMethodManager imm(View view) {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void showSoftInput(View view) {
        // The view is made focusable and given focus first, because the input method serves only
        // the focused view.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        imm(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hiddenSoftInput(View view) {
        imm(view).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hiddenSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        hiddenSoftInput(view != null ? view : activity.getWindow().getDecorView());
    }

    /**
     * 根据可见区域的变化判断软键盘的弹出与收起，height为键盘高度
     */
    public static void setOnGlobalLayoutListener(Activity activity, final OnSoftKeyboardStateChangedListener listener) {
        final View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new android.view.ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean shown;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                root.getWindowVisibleDisplayFrame(rect);
                // Example: root height 2000 and visible bottom 1200 give 800, which is above 2000
                // / 4 = 500, so the keyboard counts as shown.
                int height = root.getRootView().getHeight() - rect.bottom;
                boolean show = height > root.getRootView().getHeight() / 4;
                // Callbacks fire only when the state changes; shown starts false, so a first
                // layout without a keyboard reports nothing.
                if (show != shown) {
                    shown = show;
                    if (show) {
                        listener.onSoftKeyboardShow(height);
                    } else {
                        listener.onSoftKeyboardHide(height);
                    }
                }
            }
        });
    }

    public interface OnSoftKeyboardStateChangedListener {
        void onSoftKeyboardShow(int height);

        void onSoftKeyboardHide(int height);
    }
}
