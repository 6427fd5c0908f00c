/*
 * Reads the wrapped fragment's layoutInflater on each call, not once at construction.
 */
package com.frame.timetable.fragment

import android.view.LayoutInflater
import androidx.fragment.app.Fragment

class FragmentEditOutCourseLayoutInflater(private val fragment: Fragment) :
    () -> LayoutInflater {
    override fun invoke(): LayoutInflater {
        return fragment.layoutInflater
    }
}
