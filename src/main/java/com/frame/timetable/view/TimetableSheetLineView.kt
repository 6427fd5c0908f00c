/*
 * Inflates the sheet's line layout and returns its root view with no data or listeners attached.
 */
package com.frame.timetable.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.frame.timetable.databinding.TimetableSheetLineBinding

class TimetableSheetLineView : ITableView {

    override fun create(layout: LayoutInflater, group: ViewGroup): View {
        return TimetableSheetLineBinding.inflate(layout, group, false).run {
            root
        }
    }
}
