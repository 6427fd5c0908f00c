/*
 * Static helpers for the net package: building a GET URL from Part lists, vetting upload files,
 * creating directories and deleting files, closing streams quietly, and debug-only logging.
 * Logging uses the tag "OkHttpResult" and is gated by HttpConfig.isDebug.
 */
package com.dorvilin.base.net;

import android.text.TextUtils;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class Utils {

    public static String getFullUrl(String url, List<Part> params, boolean urlEncoder) {
        StringBuffer fullUrl = new StringBuffer();

        fullUrl.append(url);

        if (fullUrl.indexOf("?", 0) < 0) {
            if (!params.isEmpty()) {
                fullUrl.append("?");
            }
        } else if (!params.isEmpty()
                && fullUrl.charAt(fullUrl.length() - 1) != '?'
                && fullUrl.charAt(fullUrl.length() - 1) != '&') {
            fullUrl.append("&");
        }
        final int size = params.size();

        int i = 0;

        for (Part param : params) {
            String key = param.getKey();
            String value = param.getValue();
            // URLEncoder uses form encoding, so a space becomes "+" and "&" becomes "%26".
            if (urlEncoder) {
                try {
                    key = URLEncoder.encode(key, "UTF-8");
                    value = URLEncoder.encode(value, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    eLog(e);
                }
            }
            fullUrl.append(key)
                    .append("=")
                    .append(value);

            i++;
            // Puts a separator between pairs but none after the last one.
            if (i != size) {
                fullUrl.append("&");
            }
        }
        return fullUrl.toString();
    }

    /**
     * Compares the text after the last dot, ignoring case: "a.tar.PNG" matches "png". A name with
     * no dot, or whose only dot is its first character such as ".png", gives false.
     */
    public static boolean isFileType(File file, String type) {
        boolean result = false;
        String name = file.getName();
        int index = name.lastIndexOf(".");
        if (index > 0) {
            String substring = name.substring(index + 1);
            if (isEqualsIgnoreCase(type, substring)) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Also true when both are null.
     */
    public static boolean isEqualsIgnoreCase(String str1, String str2) {
        return str1 == str2 || (str1 != null && str2 != null && str1.equalsIgnoreCase(str2));
    }

    public static boolean mkdirs(File file) {
        try {
            forceMkdir(file);
            return true;
        } catch (IOException e) {
            eLog(e);
        }
        return false;
    }

    /**
     * Succeeds if the path already is a directory or can be created. The second isDirectory check
     * covers the case where the directory appeared between the exists check and mkdirs.
     */
    private static void forceMkdir(File directory) throws IOException {
        if (directory == null) {
            throw new IOException("message =  directory is null !");
        } else {
            if (directory.exists()) {
                if (!directory.isDirectory()) {
                    throw new IOException("message = " + directory + " exists and is not BaseContract directory!");
                }
            } else if (!directory.mkdirs() && !directory.isDirectory()) {
                throw new IOException("Unable to create directory " + directory);
            }

        }
    }

    /**
     * True when there is nothing to delete (null or missing); otherwise returns File.delete's
     * result, which is false for a non-empty directory.
     */
    public static boolean delete(File file) {
        return file == null || !file.exists() || file.delete();
    }

    /**
     * Closes each non-null item; a failure is logged and the remaining items are still closed.
     */
    public static void closeIO(Closeable... closeables) {
        if (closeables != null && closeables.length > 0) {
            for (Closeable closeable : closeables) {
                try {
                    if (closeable != null) {
                        closeable.close();
                    }
                } catch (Exception e) {
                    eLog(e);
                }
            }
        }

    }

    /**
     * Requires an existing, non-empty regular file; a zero-length file or a directory is rejected.
     */
    public static boolean checkFile(File file) {
        return file != null
                && file.exists()
                && file.length() != 0
                && file.isFile();
    }

    public static void vLog(String msg) {
        if (HttpConfig.get().isDebug() && !TextUtils.isEmpty(msg)) {
            Log.v("OkHttpResult", msg);
        }
    }

    /**
     * An exception with an empty or null message is not logged, even in debug mode.
     */
    public static void eLog(Exception e) {
        if (HttpConfig.get().isDebug()
                && e != null
                && !TextUtils.isEmpty(e.getMessage())) {
            Log.e("OkHttpResult", e.getMessage());
        }
    }

}
