/*
 * Builds the remark column's header cell labelled 备注; root.rootView of this freshly inflated,
 * unattached view is the view itself.
 */
package com.frame.timetable.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.frame.timetable.databinding.TimetableSheetCourseRemarkEmptyBinding

class TimetableSheetCourseRemarkEmptyView : ITableView {

    override fun create(layout: LayoutInflater, group: ViewGroup): View =

        TimetableSheetCourseRemarkEmptyBinding.inflate(layout, group, false).run {
            root.text = "备注"
            root.rootView
        }
}
