/*
 * Builds an edit-sheet header cell that reuses the date header layout, puts the given label in
 * rbWeek and hides tvDate, leaving only the label.
 */
package com.frame.timetable.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorvilin.ui.factory.ViewTools
import com.frame.timetable.databinding.TimetableSheetTitleDateBinding

class TimetableSheetTitleEditDateView(private val value: String? = null) : ITableView {

    override fun create(layout: LayoutInflater, group: ViewGroup): View =

        TimetableSheetTitleDateBinding.inflate(layout, group, false).run {
            rbWeek.run {
                text = value
            }
            ViewTools.GONE(tvDate)
            root
        }
}
