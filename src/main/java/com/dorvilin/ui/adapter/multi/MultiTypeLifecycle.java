/*
 * On the owner's ON_DESTROY, forwards to the adapter's onDestory so providers get their destroy
 * callback, then clears its reference so it no longer holds the adapter.
 */
package com.dorvilin.ui.adapter.multi;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class MultiTypeLifecycle implements LifecycleObserver {

    private MultiTypeAdapter adapter;

    public MultiTypeLifecycle(MultiTypeAdapter adapter) {
        this.adapter = adapter;
    }


    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        if (adapter != null) {
            adapter.onDestory();
        }
        adapter = null;
    }

}
