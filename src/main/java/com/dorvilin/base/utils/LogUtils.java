/*
 * Wraps android.util.Log with level methods that write only when BaseApp.isAppDebug() is true,
 * each paired with an overload that uses a fixed default tag. The json methods re-indent a JSON
 * object or array and write it with Log.wtf between a top and a bottom line from printLine, with a
 * prefix on every row. Parse failures go to e instead.
 */
package com.dorvilin.base.utils;

import android.text.TextUtils;
import android.util.Log;

import com.dorvilin.BaseApp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogUtils {
    /**
     * Default tag used by every overload that takes no tag.
     */
    private static final String Tag = "Durian";
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");

    public static void v(String tag, String message, Object... args) {
        if (BaseApp.isAppDebug()) {
            // Calling with no extra arguments passes an empty array, not null, so the message
            // still goes through String.format; only an explicit (Object[]) null logs it verbatim.
            if (args != null) {
                Log.v(tag, String.format(message, args));
            } else {
                Log.v(tag, message);
            }
        }
    }

    public static void v(String message, Object... args) {
        v(Tag, message, args);
    }

    public static void d(String tag, String message, Object... args) {
        if (BaseApp.isAppDebug()) {
            if (args != null) {
                Log.d(tag, String.format(message, args));
            } else {
                Log.d(tag, message);
            }
        }
    }

    public static void d(String message, Object... args) {
        d(Tag, message, args);
    }

    public static void i(String tag, String message, Object... args) {
        if (BaseApp.isAppDebug()) {
            if (args != null) {
                Log.i(tag, String.format(message, args));
            } else {
                Log.i(tag, message);
            }
        }
    }

    public static void i(String message, Object... args) {
        i(Tag, message, args);
    }

    public static void w(String tag, String message, Object... args) {
        if (BaseApp.isAppDebug()) {
            if (args != null) {
                Log.w(tag, String.format(message, args));
            } else {
                Log.w(tag, message);
            }
        }
    }

    public static void w(String message, Object... args) {
        w(Tag, message, args);
    }

    public static void e(String tag, String message, Object... args) {
        if (BaseApp.isAppDebug()) {
            if (args != null) {
                Log.e(tag, String.format(message, args));
            } else {
                Log.e(tag, message);
            }
        }
    }

    public static void e(String message, Object... args) {
        e(Tag, message, args);
    }

    public static void e(Throwable e) {
        // Passing a null array keeps the collected error text from being read as a format string.
        e(Tag, ToolUtils.collectErrorInfo(e), (Object[]) null);
    }

    public static void json(String jsonFormat) {
        json(Tag, jsonFormat);
    }

    /**
     * Unlike the level methods, this output is not gated by isAppDebug; only the parse-error path
     * is, since it goes through e.
     */
    public static void json(String tag, String jsonFormat) {
        if (TextUtils.isEmpty(jsonFormat)) {
            Log.wtf(tag, "Empty or Null json content");
            return;
        }
        String message = null;
        try {
            if (jsonFormat.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(jsonFormat);
                // Indents nested members by four spaces, e.g. {"a":1} becomes three lines: {, then
                // the member indented four spaces as "a": 1, then }.
                message = jsonObject.toString(4);
            } else if (jsonFormat.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(jsonFormat);
                message = jsonArray.toString(4);
            }
        } catch (JSONException e) {
            // parse errors usually carry no cause, so fall back to the exception's own message
            String reason = e.getCause() != null ? e.getCause().getMessage() : e.getMessage();
            LogUtils.e(tag, reason + "\n" + jsonFormat, (Object[]) null);
            return;
        }

        printLine(tag, true);
        // The leading separator makes split yield an empty first element, so the block opens with
        // a blank prefixed row; {"a":1} therefore gives four rows.
        message = LINE_SEPARATOR + message;
        String[] lines = message.split(LINE_SEPARATOR);
        StringBuilder jsonContent = new StringBuilder();
        for (String line : lines) {
            // Each row gets the same prefix and its own separator, so the whole block goes out as
            // one Log.wtf call.
            jsonContent.append("\u2551 ").append(line).append(LINE_SEPARATOR);
        }
        Log.wtf(tag, jsonContent.toString());
        printLine(tag, false);
    }

    /**
     * isTop picks the opening line, drawn before the content, or the closing line, drawn after it.
     */
    private static void printLine(String tag, boolean isTop) {
        if (isTop) {
            Log.wtf(tag,
                    "\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
        } else {
            Log.wtf(tag,
                    "\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
        }
    }

}
