/*
 * Collects permission tasks through a fluent builder and requests each task's permission group in
 * turn through XXPermissions. start returns early when the activity is finishing or no task was
 * added, and reports success at once if every permission is already held. Otherwise it consults
 * the listener's rationale before starting the chain. currentTaskIndex is the shared cursor:
 * execute advances it, onDenied steps it back, and reaching the list size means every task was
 * granted. A headless PermissionFragment, found or added by tag, carries the flow through the
 * settings screen after a denial.
 */
package com.dorvilin.base.permission;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dorvilin.BaseApp;
import com.dorvilin.base.permission.listener.OnPermissionListener;
import com.dorvilin.base.permission.task.IPermissionDialogDeploy;
import com.dorvilin.base.permission.task.IPermissionTask;
import com.dorvilin.base.permission.task.PermissionAudio;
import com.dorvilin.base.permission.task.PermissionCamera;
import com.dorvilin.base.permission.task.PermissionContacts;
import com.dorvilin.base.permission.task.PermissionInstall;
import com.dorvilin.base.permission.task.PermissionLocation;
import com.dorvilin.base.permission.task.PermissionNotification;
import com.dorvilin.base.permission.task.PermissionStorage;
import com.dorvilin.base.permission.xx.OnPermission;
import com.dorvilin.base.permission.xx.XXPermissions;
import com.dorvilin.base.utils.ToolUtils;
import com.dorvilin.ui.dialog.DialogAlert;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SoonPermission implements RequestExecutor {

    private FragmentActivity mActivity;
    private PermissionFragment mSoonPermissionFragment;
    private OnPermissionListener onPermissionCallback;
    /**
     * The same tag is used by every instance, so one host reuses a single headless fragment across
     * SoonPermission objects.
     */
    private final String TAG_SOON_PERMISSION_FRAGMENT = "TAG_SOON_PERMISSION_FRAGMENT";

    private ArrayList<IPermissionTask> mPermissionTaskList;
    /**
     * Starts at -1 so that the first execute moves to index 0.
     */
    public int currentTaskIndex = -1;
    /**
     * Set by install. Once every task is granted, it triggers the package installer.
     */
    private File installFile = null;

    public static SoonPermission with(FragmentActivity activity) {
        return new SoonPermission(activity, activity.getSupportFragmentManager());
    }

    public static SoonPermission with(Fragment fragment) {
        // Uses the child fragment manager, so the headless fragment lives inside the given
        // fragment.
        return new SoonPermission(fragment.getActivity(), fragment.getChildFragmentManager());
    }

    private SoonPermission(FragmentActivity activity, FragmentManager fragmentManager) {
        // The fragment lookup is skipped when ToolUtils.isNotFinish rejects the activity, which
        // leaves mSoonPermissionFragment null.
        if(ToolUtils.isNotFinish(activity)) {
            findSoonPermissionFragment(activity, fragmentManager);
        }

        this.mActivity = activity;
        mPermissionTaskList = new ArrayList<>();
    }

    private void findSoonPermissionFragment(FragmentActivity activity, FragmentManager fragmentManager) {
        if(activity == null || fragmentManager == null){
            return;
        }

        // If the tag already belongs to a fragment of another type, no fragment is kept.
        Fragment fragment = fragmentManager.findFragmentByTag(TAG_SOON_PERMISSION_FRAGMENT);
        if (fragment == null) {
            PermissionFragment permissionFragment = new PermissionFragment();
            mSoonPermissionFragment = permissionFragment;
            fragmentManager.beginTransaction().add(permissionFragment, TAG_SOON_PERMISSION_FRAGMENT).commitAllowingStateLoss();
            // executePendingTransactions commits the add immediately. A later lookup on the same
            // manager then finds this fragment instead of adding another.
            fragmentManager.executePendingTransactions();
        } else if (fragment instanceof PermissionFragment) {
            mSoonPermissionFragment = (PermissionFragment) fragment;
        }
    }

    public SoonPermission setPermissionListener(OnPermissionListener onPermissionCallback) {
        this.onPermissionCallback = onPermissionCallback;
        // The fragment may be null when the activity was finishing at construction.
        if (mSoonPermissionFragment != null) {
            mSoonPermissionFragment.setCallback(onPermissionCallback);
        }
        return this;
    }

    /**
     * Duplicate detection relies on each task's equals, so whether two instances of one task type
     * count as the same depends on that class.
     */
    private boolean hasPermissionTask(IPermissionTask mTask) {
        for (IPermissionTask task : mPermissionTaskList) {
            if (task.equals(mTask)) {
                return true;
            }
        }

        return false;
    }

    public void addPermissionTask(IPermissionTask mTask) {
        if (!hasPermissionTask(mTask)) {
            mPermissionTaskList.add(mTask);
        }
    }

    public SoonPermission location() {
        addPermissionTask(new PermissionLocation());
        return this;
    }

    public SoonPermission storage() {
        addPermissionTask(new PermissionStorage());
        return this;
    }

    public SoonPermission camera() {
        addPermissionTask(new PermissionCamera());
        return this;
    }

    public SoonPermission contacts() {
        addPermissionTask(new PermissionContacts());
        return this;
    }

    public SoonPermission audio() {
        addPermissionTask(new PermissionAudio());
        return this;
    }

    public SoonPermission notification() {
        addPermissionTask(new PermissionNotification());
        return this;
    }

    /**
     * The file is replaced on every call, even when the install task is already in the list.
     */
    public SoonPermission install(File file) {
        addPermissionTask(new PermissionInstall());
        this.installFile = file;
        return this;
    }

    public void start() {
        if (!ToolUtils.isNotFinish(mActivity)) {
            return;
        }

        if (mPermissionTaskList.isEmpty()) {
            return;
        }

        if (hasAllPermission()) {
            onGranted();
            return;
        }

        // A listener returning true from rationale takes over and must call execute itself on this
        // RequestExecutor. Returning false, or having no listener, starts the chain immediately.
        if (onPermissionCallback != null) {
            if (!onPermissionCallback.rationale(this)) {
                execute();
            }
        } else {
            execute();
        }
    }

    /**
     * The installer starts only after the listener is notified. Without a listener, neither the
     * callback nor the install runs.
     */
    private void onGranted() {
        if (onPermissionCallback != null) {
            onPermissionCallback.onGranted();
            if(installFile != null) {
                toInstall();
            }
        }
    }

    /**
     * Merges every task's permission group into one check, so a single missing permission sends
     * the flow through the per-task requests.
     */
    private boolean hasAllPermission() {
        ArrayList<String> allPermissions = new ArrayList<>();
        for (IPermissionTask task : mPermissionTaskList) {
            allPermissions.addAll(task.permissionGroup());
        }
        return XXPermissions.hasPermission(mActivity, allPermissions);
    }

    @Override
    public void execute() {
        // Trace with two tasks: the index moves from -1 to 0 and the first group is requested. A
        // full grant recurses to 1, another full grant reaches 2, which equals the size, so
        // onGranted fires.
        int len = mPermissionTaskList.size();
        currentTaskIndex += 1;
        if (currentTaskIndex == len) {
            onGranted();
            return;
        }

        IPermissionTask task = mPermissionTaskList.get(currentTaskIndex);
        // Refreshes the fragment's links before each request, so a later return from settings
        // reaches this instance and its listener.
        mSoonPermissionFragment.setCallback(onPermissionCallback);
        mSoonPermissionFragment.setSoonPermission(this);
        XXPermissions.with(mActivity).permission(task.permissionGroup()).request(new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean isAll) {
                if (isAll) {
                    SoonPermission.this.execute();
                }
            }

            @Override
            public void noPermission(List<String> denied, boolean quick) {
                // When quick is true, the user is offered the settings screen through a dialog.
                // Otherwise the listener hears of the denial directly.
                if(quick){
                    showNeverNoPermissionDialog(task);
                }else {
                    onDenied(task);
                }
            }
        });
    }

    public void onDenied(IPermissionTask task) {
        if (onPermissionCallback != null) {
            // Stepping back makes the next execute retry this same task rather than skip it.
            // Without a listener, the index is left unchanged.
            currentTaskIndex--;
            onPermissionCallback.onDenied(this, task);
        }
    }

    private void onCancel() {
        if (onPermissionCallback != null) {
            onPermissionCallback.onCancel();
        }
    }

    private void showNeverNoPermissionDialog(IPermissionTask task) {
        // Cancel ends the flow through onCancel. Confirm hands the task to the fragment, which
        // opens settings and later resumes or denies from onActivityResult.
        DialogAlert.create(mActivity)
                .setCancel(false)
                .setMessage(task.deniedMessage())
                .setCancelText(IPermissionDialogDeploy.CANCEL)
                .setCancelListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        onCancel();
                    }
                }).setConfirmText(IPermissionDialogDeploy.TO_SETTING)
                .setConfirmListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mSoonPermissionFragment.setTask(task);
                        mSoonPermissionFragment.startPermissionActivity();
                    }
                }).show();
    }

    private void toInstall() {
        if(installFile != null) {
            // The intent is started from the application context, which requires
            // FLAG_ACTIVITY_NEW_TASK. The read-URI grant lets the installer open the URI from
            // ToolUtils.getFileUri.
            Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(ToolUtils.getFileUri(mActivity, installFile), "application/vnd.android.package-archive");
            BaseApp.getApp().startActivity(intent);
        }
    }
}
