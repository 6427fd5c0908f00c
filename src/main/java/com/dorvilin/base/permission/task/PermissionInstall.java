/*
 * Task for installing unknown-source apps. XXPermissions treats REQUEST_INSTALL_PACKAGES as
 * special, so asking for it opens its settings screen.
 */
package com.dorvilin.base.permission.task;

import android.Manifest;

import java.util.Arrays;
import java.util.List;

public class PermissionInstall implements IPermissionTask {
    @Override
    public List<String> permissionGroup() {
        return Arrays.asList(Manifest.permission.REQUEST_INSTALL_PACKAGES);
    }

    @Override
    public String deniedMessage() {
        return "您未允许安装未知来源应用，请在设置中开启";
    }
}
