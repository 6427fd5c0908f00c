/*
 * Extends BaseAppLike with an empty onCreate and offers static wrappers that set or remove the
 * MobPush alias.
 */
package com.frame.mob;

import android.app.Application;

import com.dorvilin.app.lifecycle.api.BaseAppLike;
import com.mob.pushsdk.MobPush;

public class MobApp extends BaseAppLike {

    @Override
    public void onCreate(Application application) {

    }

    public static void setAlias(String alias) {
        MobPush.setAlias(alias);
    }

    public static void deleteAlias() {
        MobPush.deleteAlias();
    }
}
