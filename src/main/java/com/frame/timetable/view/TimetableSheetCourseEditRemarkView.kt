/*
 * Builds an editable remark cell: create inflates the remark layout, shows the text, and wires a
 * tap callback plus a long-press callback that also receives dayIndex. create must run before
 * getView or setValue, since both read the binding it assigns.
 */
package com.frame.timetable.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.frame.common.ext.clickWithTrigger
import com.frame.timetable.R
import com.frame.timetable.databinding.TimetableSheetCourseRemarkBinding

class TimetableSheetCourseEditRemarkView(
    remark: String, val dayIndex: Int,
    private val click: ((TimetableSheetCourseEditRemarkView) -> Unit)?,
    private val delRemarkClick: ((Int, TimetableSheetCourseEditRemarkView) -> Unit)?
) :
    ITableView {

    private lateinit var binding: TimetableSheetCourseRemarkBinding
    var remark = remark

    override fun create(layout: LayoutInflater, group: ViewGroup): View {
        binding = TimetableSheetCourseRemarkBinding.inflate(
            layout, group, false
        )
        binding.root.text = remark
        binding.root.setBackgroundResource(R.drawable.timetable_table_edit_cell_bg)
        binding.root.clickWithTrigger {
            click?.invoke(this)
        }
        // Returning true consumes the long press, so releasing it does not also fire the tap.
        binding.root.setOnLongClickListener {
            delRemarkClick?.invoke(dayIndex, this)
            true
        }
        return binding.root
    }

    fun getView(): View = binding.root

    fun setValue(newRemark: String) {
        this.remark = newRemark
        binding.root.text = this.remark
    }

    /**
     * Looks up dayIndex in WEEK_MAP and strips 周; returns null when the map has no entry.
     */
    fun getWeekValue(): String? = WEEK_MAP[dayIndex]?.replace("周", "")

}
