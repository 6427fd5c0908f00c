/*
 * Returns the Fragment given at construction on every call.
 */
package com.frame.timetable.fragment

import androidx.fragment.app.Fragment

class FragmentEditOutCourseOwnerProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
      return fragment
    }
}
