// Stand-in for MobLink's ActionListener: the result of a MobLink request.
package com.mob.moblink;

public interface ActionListener<T> {
    void onResult(T result);

    void onError(Throwable throwable);
}
