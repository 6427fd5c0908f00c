/*
 * Contacts task whose group holds only READ_CONTACTS; deniedMessage gives the text shown when it
 * is denied for good.
 */
package com.dorvilin.base.permission.task;

import android.Manifest;

import java.util.Arrays;
import java.util.List;

public class PermissionContacts implements IPermissionTask {
    @Override
    public List<String> permissionGroup() {
        return Arrays.asList(Manifest.permission.READ_CONTACTS);
    }

    @Override
    public String deniedMessage() {
        return "您未允许读取通讯录，请在设置中开启";
    }
}
