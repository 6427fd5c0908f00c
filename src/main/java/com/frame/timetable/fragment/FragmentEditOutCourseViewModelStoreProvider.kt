/*
 * Calls ownerProducer on each invocation and returns that owner's ViewModelStore. A result that
 * isn't a ViewModelStoreOwner makes the cast throw ClassCastException.
 */
package com.frame.timetable.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class FragmentEditOutCourseViewModelStoreProvider(
    private val ownerProducer: () -> Any
) : () -> ViewModelStore {


  override fun invoke(): ViewModelStore {
    return (ownerProducer() as ViewModelStoreOwner).viewModelStore
  }

}
