package com.dorvilin.base.permission.listener;

import com.dorvilin.base.permission.RequestExecutor;
import com.dorvilin.base.permission.task.IPermissionTask;

public interface OnPermissionListener {
    /**
     * Called before asking; return true to take over and call executor.execute() later.
     */
    boolean rationale(RequestExecutor executor);

    void onGranted();

    void onDenied(RequestExecutor executor, IPermissionTask task);

    void onCancel();
}
