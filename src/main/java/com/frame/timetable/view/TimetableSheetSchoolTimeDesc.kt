/*
 * Builds a cell showing a fixed description in the school-time description layout; the text is set
 * once in create and never updated.
 */
package com.frame.timetable.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.frame.timetable.databinding.TimetableSheetSchoolTimeDescBinding

class TimetableSheetSchoolTimeDesc(private val desc: String) : ITableView {

    override fun create(layout: LayoutInflater, group: ViewGroup): View =
        TimetableSheetSchoolTimeDescBinding.inflate(layout, group, false).run {
            root.text = desc
            root.rootView
        }

}
