package com.dorvilin.base.permission.task;

import android.content.Context;

import com.dorvilin.base.permission.xx.XXPermissions;

import java.util.List;

/**
 * One group of permissions that SoonPermission asks for together.
 */
public interface IPermissionTask {
    List<String> permissionGroup();

    /**
     * Shown when the group was denied for good and only the settings screen can grant it.
     */
    String deniedMessage();

    default boolean hasPermission(Context context) {
        return XXPermissions.hasPermission(context, permissionGroup());
    }
}
