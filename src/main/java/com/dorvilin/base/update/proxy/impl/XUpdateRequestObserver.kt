/*
 * Ties an update request to a lifecycle. It registers itself at construction; on ON_DESTROY it
 * destroys the request, unregisters itself and drops both references. Without a lifecycle it is
 * never registered, so it does nothing.
 */
package com.dorvilin.base.update.proxy.impl

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.dorvilin.base.update.XUpdate
import com.dorvilin.base.update.proxy.IUpdateRequest

class XUpdateRequestObserver(
    var lifecycle: Lifecycle? = null,
    var request: IUpdateRequest?
) : LifecycleEventObserver {

    init {
        lifecycle?.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            XUpdate.log.i("移除XUpdateRequestObserver！")
            request?.destroy()
            lifecycle?.removeObserver(this)
            lifecycle = null
            request = null
        }
    }
}
