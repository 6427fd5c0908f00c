/*
 * Resolves a ViewModelStore lazily. Each call invokes the owner producer and returns that owner's
 * store.
 */
package com.frame.daily.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class FragmentEditTaskViewModelStore(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
