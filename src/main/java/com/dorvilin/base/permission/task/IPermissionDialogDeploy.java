package com.dorvilin.base.permission.task;

/**
 * Button texts of the dialog that leads to the settings screen.
 */
public interface IPermissionDialogDeploy {
    String CANCEL = "取消";
    String TO_SETTING = "去设置";
}
