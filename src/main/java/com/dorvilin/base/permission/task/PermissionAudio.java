/*
 * Microphone task whose group holds only RECORD_AUDIO; deniedMessage gives the text shown when it
 * is denied for good.
 */
package com.dorvilin.base.permission.task;

import android.Manifest;

import java.util.Arrays;
import java.util.List;

public class PermissionAudio implements IPermissionTask {
    @Override
    public List<String> permissionGroup() {
        return Arrays.asList(Manifest.permission.RECORD_AUDIO);
    }

    @Override
    public String deniedMessage() {
        return "您未允许使用麦克风，请在设置中开启";
    }
}
