/*
 * Runs one permission request as a fragment. request adds the fragment with the list in its
 * arguments and the callback in a field. onCreate first opens a settings screen for missing
 * special permissions; the settings result then leads to the system dialog for the runtime
 * permissions still missing. Each path ends in finishRequest. Permissions already granted are
 * skipped, so when nothing is missing the result is reported at once.
 */
package com.dorvilin.base.permission.xx;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Headless fragment that asks for one list of permissions, reports to its OnPermission and
 * removes itself.
 */
public class PermissionRequestFragment extends Fragment {
    private static final String KEY_PERMISSIONS = "permissions";
    /**
     * Held only in memory, not in the arguments; if the system recreates the fragment it is null,
     * and finishRequest then reports nothing.
     */
    private OnPermission mCallback;

    static void request(FragmentActivity activity, List<String> permissions, OnPermission callback) {
        PermissionRequestFragment fragment = new PermissionRequestFragment();
        Bundle args = new Bundle();
        // Copied into the arguments, so later changes to the caller's list do not reach this
        // request.
        args.putStringArrayList(KEY_PERMISSIONS, new ArrayList<>(permissions));
        fragment.setArguments(args);
        fragment.mCallback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // A fragment restored from saved state does not start asking again.
            return;
        }
        List<String> special = new ArrayList<>();
        List<String> runtime = new ArrayList<>();
        for (String permission : permissions()) {
            if (!XXPermissions.isGranted(requireContext(), permission)) {
                (XXPermissions.isSpecial(permission) ? special : runtime).add(permission);
            }
        }
        if (!special.isEmpty()) {
            // All missing special permissions share one intent, and settingsIntent picks one
            // screen. For example, with CAMERA and POST_NOTIFICATIONS both missing, the
            // notification settings open first and CAMERA is asked for in onActivityResult.
            startActivityForResult(XXPermissions.settingsIntent(requireContext(), special), XXPermissions.REQUEST_CODE);
        } else if (!runtime.isEmpty()) {
            requestPermissions(runtime.toArray(new String[0]), XXPermissions.REQUEST_CODE);
        } else {
            finishRequest();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == XXPermissions.REQUEST_CODE) {
            List<String> runtime = new ArrayList<>();
            for (String permission : permissions()) {
                // Grants are checked again on return, since the user may have changed them;
                // special permissions are not asked for a second time, whatever the user chose.
                if (!XXPermissions.isSpecial(permission) && !XXPermissions.isGranted(requireContext(), permission)) {
                    runtime.add(permission);
                }
            }
            if (!runtime.isEmpty()) {
                requestPermissions(runtime.toArray(new String[0]), XXPermissions.REQUEST_CODE);
            } else {
                finishRequest();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == XXPermissions.REQUEST_CODE) {
            // The result arrays are ignored, because finishRequest reads the grant state again.
            finishRequest();
        }
    }

    private List<String> permissions() {
        return requireArguments().getStringArrayList(KEY_PERMISSIONS);
    }

    /**
     * Reports the granted and denied permissions; a denied runtime permission that the system
     * will no longer ask for makes the denial "quick".
     */
    private void finishRequest() {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean quick = false;
        for (String permission : permissions()) {
            if (XXPermissions.isGranted(requireContext(), permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
                // For example, CAMERA denied with "don't ask again" gives a false rationale flag,
                // so quick becomes true. Special permissions never set it.
                quick |= !XXPermissions.isSpecial(permission)
                        && !ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permission);
            }
        }
        // The fragment is removed before the callback runs, so a new request starts from a fresh
        // fragment.
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (mCallback == null) {
            return;
        }
        // hasPermission gets isAll true when nothing was denied, including an empty list. With a
        // partial grant, both hasPermission and noPermission are called, in that order.
        if (!granted.isEmpty() || denied.isEmpty()) {
            mCallback.hasPermission(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            mCallback.noPermission(denied, quick);
        }
    }
}
