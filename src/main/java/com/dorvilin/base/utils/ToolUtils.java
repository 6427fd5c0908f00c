/*
 * Android helpers: a null-safe check that an Activity is still usable, stack-trace capture as
 * text, a theme translucency test, and a FileProvider content Uri for a file.
 */
package com.dorvilin.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

public class ToolUtils {

    private ToolUtils() {
    }

    public static boolean isNotFinish(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static String collectErrorInfo(Throwable throwable) {
        StringWriter writer = new StringWriter();
        PrintWriter pw = new PrintWriter(writer);
        // printStackTrace also prints causes and suppressed exceptions, so the text holds the
        // whole chain.
        throwable.printStackTrace(pw);
        pw.close();
        return writer.toString();
    }

    //主题中windowIsTranslucent为true的Activity
    public static boolean isTranslucentActivity(Activity activity) {
        TypedArray array = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent});
        boolean translucent = array.getBoolean(0, false);
        // The TypedArray is recycled after reading; a theme without the attribute gives false.
        array.recycle();
        return translucent;
    }

    //清单中声明的 <包名>.fileprovider
    public static Uri getFileUri(Context context, File file) {
        // FileProvider throws IllegalArgumentException when the file lies outside its configured
        // paths.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
