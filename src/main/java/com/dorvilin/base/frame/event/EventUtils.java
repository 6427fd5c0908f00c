package com.dorvilin.base.frame.event;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus facade for EventCenter messages.
 */
public class EventUtils {

    public static void registerEventBus(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unRegisterEventBus(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /**
     * Posts an EventCenter of the given type with no data.
     */
    public static void postDefult(String type) {
        EventBus.getDefault().post(new EventCenter<>(type));
    }
}
