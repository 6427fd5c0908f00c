/*
 * Builds a read-only class-time cell with the edit cell's layout and text format, but without
 * listeners.
 */
package com.frame.timetable.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.frame.timetable.databinding.TimetableSheetSchoolTimeBinding

class TimetableSheetSchoolTimeView(private val startTime: String?, private val endTime: String?) :
    ITableView {

    override fun create(layout: LayoutInflater, group: ViewGroup): View {
        return TimetableSheetSchoolTimeBinding.inflate(layout, group, false).run {
            root.text = startTime
            // Equal times, including both null, collapse to one line; otherwise the end time
            // follows on two more lines.
            if (startTime != endTime) {
                root.append("\n-\n" + endTime)
            }
            root.rootView
        }
    }
}
