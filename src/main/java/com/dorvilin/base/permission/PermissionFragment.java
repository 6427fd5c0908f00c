/*
 * Headless fragment that SoonPermission attaches to the host so that the system settings screen
 * reports back here. After the denial dialog is confirmed, it opens settings for the stored task
 * and remembers the request code. On return it re-checks that task's permissions, then either
 * resumes the SoonPermission chain or reports the denial.
 */
package com.dorvilin.base.permission;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.dorvilin.base.permission.listener.OnPermissionListener;
import com.dorvilin.base.permission.task.IPermissionTask;
import com.dorvilin.base.permission.xx.XXPermissions;

public class PermissionFragment extends Fragment {

    private SoonPermission mSoonPermission;
    private OnPermissionListener mCallback;
    private int mRequestCode;
    private IPermissionTask mTask;

    private boolean hasJump = false;

    public void setSoonPermission(SoonPermission nImagePicker) {
        mSoonPermission = nImagePicker;
    }

    public void setTask(IPermissionTask task) {
        this.mTask = task;
    }

    public void setCallback(OnPermissionListener callback) {
        mCallback = callback;
    }

    /**
     * XXPermissions returns the request code it used to open settings. mTask must be set first,
     * because its permission group is read here.
     */
    public void startPermissionActivity() {
        mRequestCode = XXPermissions.startPermissionActivity(this, mTask.permissionGroup());
        hasJump = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result counts only after a jump to the settings screen and when the code matches.
        if (hasJump && mRequestCode == requestCode) {
            // If granted, execute advances to the next task. Otherwise onDenied steps the index
            // back so this task can be retried.
            if (mTask.hasPermission(getActivity())) {
                mSoonPermission.execute();
            }else {
                mSoonPermission.onDenied(mTask);
            }
        }
    }

    private void removeSoonPermissionFragment() {
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
