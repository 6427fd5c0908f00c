package com.dorvilin.base.permission.xx;

import java.util.List;

public interface OnPermission {
    /**
     * @param isAll whether every asked permission was granted
     */
    void hasPermission(List<String> granted, boolean isAll);

    /**
     * @param quick true when a denied permission can no longer be asked for (denied for good),
     *              so only the settings screen can grant it
     */
    void noPermission(List<String> denied, boolean quick);
}
