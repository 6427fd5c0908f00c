/*
 * Small file helpers: recursive deletion, directory creation, and writing a byte array to a file
 * inside a directory that is created on demand.
 */
package com.dorvilin.base.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

    private FileUtils() {
    }

    //删除文件或目录(连同目录本身)
    public static void deleteAllFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children go first because File.delete fails on a non-empty directory; listFiles
                // returns null for plain files, which ends the recursion.
                deleteAllFile(child);
            }
        }
        file.delete();
    }

    public static File createDirFile(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    //写入dir/name，成功返回true
    public static boolean saveFileCache(byte[] data, String dir, String name) {
        // An existing file of that name is overwritten; the stream is closed even when writing
        // fails.
        try (FileOutputStream out = new FileOutputStream(new File(createDirFile(dir), name))) {
            out.write(data);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
