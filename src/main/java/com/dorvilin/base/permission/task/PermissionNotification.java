/*
 * Notification task holding POST_NOTIFICATIONS. XXPermissions treats it as special, so asking for
 * it opens the notification settings screen.
 */
package com.dorvilin.base.permission.task;

import android.Manifest;

import java.util.Arrays;
import java.util.List;

public class PermissionNotification implements IPermissionTask {
    @Override
    public List<String> permissionGroup() {
        return Arrays.asList(Manifest.permission.POST_NOTIFICATIONS);
    }

    @Override
    public String deniedMessage() {
        return "您未允许显示通知，请在设置中开启";
    }
}
