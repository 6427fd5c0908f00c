/*
 * Builds a read-only remark cell: create shows the given remark, and unlike the edit cell it keeps
 * no binding and sets no listeners.
 */
package com.frame.timetable.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.frame.timetable.databinding.TimetableSheetCourseRemarkBinding

class TimetableSheetCourseRemarkView(
    private var remark: String
) : ITableView {

    override fun create(layout: LayoutInflater, group: ViewGroup): View =

        TimetableSheetCourseRemarkBinding.inflate(layout, group, false).run {
            root.text = remark
            root.rootView
        }
}
