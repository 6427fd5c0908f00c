package com.dorvilin.base.permission.listener;

import com.dorvilin.base.permission.RequestExecutor;
import com.dorvilin.base.permission.task.IPermissionTask;

/**
 * OnPermissionListener doing nothing; rationale returns false, so the request goes on at once.
 */
public class SimplePermissionListener implements OnPermissionListener {
    @Override
    public boolean rationale(RequestExecutor executor) {
        return false;
    }

    @Override
    public void onGranted() {
    }

    @Override
    public void onDenied(RequestExecutor executor, IPermissionTask task) {
    }

    @Override
    public void onCancel() {
    }
}
