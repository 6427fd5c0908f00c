/*
 * Location task holding both the fine and the coarse permission. hasPermission is true only when
 * both are granted, and deniedMessage gives the text shown on a lasting denial.
 */
package com.dorvilin.base.permission.task;

import android.Manifest;

import java.util.Arrays;
import java.util.List;

public class PermissionLocation implements IPermissionTask {
    @Override
    public List<String> permissionGroup() {
        return Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Override
    public String deniedMessage() {
        return "您未允许获取定位权限，请在设置中开启";
    }
}
