/*
 * Builder and helpers for permission requests. with and permission collect the list, and request
 * passes it to PermissionRequestFragment. The package-level isSpecial, isGranted and
 * settingsIntent are shared with that fragment to sort, check and route each permission, while
 * hasPermission only checks and never asks.
 */
package com.dorvilin.base.permission.xx;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks Android for permissions. Runtime permissions go through the system dialog; installing
 * packages and showing notifications are granted on their settings screens, so asking for them
 * opens that screen.
 */
public final class XXPermissions {
    /**
     * One code serves both the settings screen and the system dialog, so the fragment matches both
     * results by it.
     */
    static final int REQUEST_CODE = 0x3A1;

    private final FragmentActivity mActivity;
    private List<String> mPermissions = new ArrayList<>();

    private XXPermissions(FragmentActivity activity) {
        mActivity = activity;
    }

    public static XXPermissions with(FragmentActivity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(List<String> permissions) {
        // The list is copied, and a later call replaces it rather than adding to it.
        mPermissions = new ArrayList<>(permissions);
        return this;
    }

    public void request(OnPermission callback) {
        PermissionRequestFragment.request(mActivity, mPermissions, callback);
    }

    public static boolean hasPermission(Context context, List<String> permissions) {
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                // Stops at the first permission not granted; an empty list gives true.
                return false;
            }
        }
        return true;
    }

    /**
     * Opens the settings screen where the permissions can be granted.
     *
     * @return the request code the result comes back with
     */
    public static int startPermissionActivity(Fragment fragment, List<String> permissions) {
        fragment.startActivityForResult(settingsIntent(fragment.requireContext(), permissions), REQUEST_CODE);
        return REQUEST_CODE;
    }

    static boolean isSpecial(String permission) {
        return Manifest.permission.REQUEST_INSTALL_PACKAGES.equals(permission)
                || Manifest.permission.POST_NOTIFICATIONS.equals(permission);
    }

    static boolean isGranted(Context context, String permission) {
        if (Manifest.permission.REQUEST_INSTALL_PACKAGES.equals(permission)) {
            // Below Android O there is no per-app install switch, so it counts as granted.
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                    || context.getPackageManager().canRequestPackageInstalls();
        }
        if (Manifest.permission.POST_NOTIFICATIONS.equals(permission)) {
            // Reads the app-wide notification switch rather than the runtime grant, on every API
            // level.
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    static Intent settingsIntent(Context context, List<String> permissions) {
        Uri packageUri = Uri.parse("package:" + context.getPackageName());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // When both special permissions are listed, the install screen wins. The notification
            // screen takes the package as an extra instead of a data Uri.
            if (permissions.contains(Manifest.permission.REQUEST_INSTALL_PACKAGES)) {
                return new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
            }
            if (permissions.contains(Manifest.permission.POST_NOTIFICATIONS)) {
                return new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            }
        }
        // Fallback to the app details screen, also used for any list below Android O.
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
    }
}
