// Stand-in for MobPush's MobPushCallback: an asynchronous answer of the push SDK.
package com.mob.pushsdk;

public interface MobPushCallback<T> {
    void onCallback(T data);
}
