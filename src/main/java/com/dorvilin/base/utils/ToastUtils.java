/*
 * A single instance holds the current toast in mToast, which is read and replaced only inside
 * runnables given to BaseApp.runInMainThread; cancelToast clears it the same way.
 */
package com.dorvilin.base.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.dorvilin.BaseApp;

/**
 * 任意线程可调用，切到主线程显示，新的Toast替换旧的
 */
public class ToastUtils {

    private static final ToastUtils INSTANCE = new ToastUtils();

    private Toast mToast;

    private ToastUtils() {
    }

    public static ToastUtils get() {
        return INSTANCE;
    }

    public void shortToast(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public void shortToast(int resId) {
        show(UIUtils.getString(resId), Toast.LENGTH_SHORT);
    }

    public void longToast(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    public void longToast(int resId) {
        show(UIUtils.getString(resId), Toast.LENGTH_LONG);
    }

    public void successToast(String msg) {
        // Shows the same short toast as shortToast, with no separate success style.
        show(msg, Toast.LENGTH_SHORT);
    }

    public void cancelToast() {
        BaseApp.runInMainThread(this::cancel);
    }

    private void cancel() {
        if (mToast != null) {
            mToast.cancel();
            mToast = null;
        }
    }

    private void show(final String msg, final int duration) {
        // Null or empty messages are dropped without showing anything.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        BaseApp.runInMainThread(() -> {
            cancel();
            mToast = Toast.makeText(BaseApp.getApp(), msg, duration);
            mToast.show();
        });
    }
}
