/*
 * Inflates the empty title layout and returns its root with no text, data or listeners bound.
 */
package com.frame.timetable.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.frame.timetable.databinding.TimetableSheetTitleEmptyBinding

class TimetableSheetTitleEmptyView : ITableView {

    override fun create(layout: LayoutInflater, group: ViewGroup): View {
        return TimetableSheetTitleEmptyBinding.inflate(layout, group, false).run {
            root
        }
    }
}
