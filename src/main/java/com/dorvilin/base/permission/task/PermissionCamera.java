/*
 * Camera task whose group holds only CAMERA; deniedMessage gives the text shown when it is denied
 * for good.
 */
package com.dorvilin.base.permission.task;

import android.Manifest;

import java.util.Arrays;
import java.util.List;

public class PermissionCamera implements IPermissionTask {
    @Override
    public List<String> permissionGroup() {
        return Arrays.asList(Manifest.permission.CAMERA);
    }

    @Override
    public String deniedMessage() {
        return "您未允许使用相机，请在设置中开启";
    }
}
