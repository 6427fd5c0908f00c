/*
 * Storage task holding both read and write external storage. hasPermission is true only when both
 * are granted, and deniedMessage gives the text shown on a lasting denial.
 */
package com.dorvilin.base.permission.task;

import android.Manifest;

import java.util.Arrays;
import java.util.List;

public class PermissionStorage implements IPermissionTask {
    @Override
    public List<String> permissionGroup() {
        return Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public String deniedMessage() {
        return "您未允许获取存储权限，请在设置中开启";
    }
}
