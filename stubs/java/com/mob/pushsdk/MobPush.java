// Stand-in for MobPush (no network): keeps the receivers, alias and notification settings, gives
// a registration id kept per install, and lets a caller deliver an opened notification to the
// receivers (deliverNotifyOpened), as the SDK does when the user taps a push.
package com.mob.pushsdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.mob.MobSDK;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class MobPush {
    private static final List<MobPushReceiver> receivers = new CopyOnWriteArrayList<>();
    private static String alias;
    private static boolean showBadge;
    private static int notifyIcon;

    public static void addPushReceiver(MobPushReceiver receiver) {
        receivers.add(receiver);
    }

    public static void setAlias(String alias) {
        MobPush.alias = alias;
    }

    public static void deleteAlias() {
        alias = null;
    }

    public static void setShowBadge(boolean showBadge) {
        MobPush.showBadge = showBadge;
    }

    public static void setNotifyIcon(int notifyIcon) {
        MobPush.notifyIcon = notifyIcon;
    }

    public static void getRegistrationId(MobPushCallback<String> callback) {
        SharedPreferences prefs = MobSDK.getContext().getSharedPreferences("mobpush", Context.MODE_PRIVATE);
        String id = prefs.getString("registrationId", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("registrationId", id).apply();
        }
        callback.onCallback(id);
    }

    public static void deliverNotifyOpened(Context context, MobPushNotifyMessage message) {
        for (MobPushReceiver receiver : receivers) receiver.onNotifyMessageOpenedReceive(context, message);
    }
}
