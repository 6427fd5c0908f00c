/*
 * Static accessors for Android storage: a check for whether external storage can be used, and the
 * paths of the external root, the external and internal cache directories and the internal files
 * directory.
 */
package com.dorvilin.base.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class SDCardUtils {

    private SDCardUtils() {
    }

    /**
     * 判断SDCard是否可用
     *
     * @return
     */
    public static boolean isAvailable() {
        // True when the external storage is mounted, or when it is not removable, whatever its
        // current state.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                || !Environment.isExternalStorageRemovable();
    }

    /**
     * 获取SDCard的根目录
     *
     * @return
     */
    public static File getExternalStorage() {
        return Environment.getExternalStorageDirectory();
    }

    /**
     * 获取SDCard的缓存目录
     *
     * @param context
     * @return
     */
    public static File getExternalCache(Context context) {
        // A null context gives null here instead of throwing.
        return context != null ? context.getExternalCacheDir() : null;
    }

    /**
     * 获取App内部缓存目录
     *
     * @param context
     * @return
     */
    public static File getInnerCache(Context context) {
        return context != null ? context.getCacheDir() : null;
    }

    /**
     * 获取App内部文件目录路径
     *
     * @param context
     * @return
     */
    public static String getFilesDir(Context context) {
        // There is no null check here, so a null context throws NullPointerException.
        return context.getFilesDir().getAbsolutePath();
    }


}
