/*
 * Builds an editable class-time cell: create inflates the layout, fills it through setValue, and
 * wires tap and long-press delete callbacks. create must run before setValue or getView, which use
 * its binding.
 */
package com.frame.timetable.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.frame.common.ext.clickWithTrigger
import com.frame.timetable.R
import com.frame.timetable.databinding.TimetableSheetSchoolTimeBinding

class TimetableSheetEditSchoolTimeView(
    startTime: String?, endTime: String?, val dayIndex: Int,
    private val click: ((TimetableSheetEditSchoolTimeView) -> Unit)?,
    private val delClick: ((TimetableSheetEditSchoolTimeView) -> Unit)?
) :
    ITableView {
    private lateinit var binding: TimetableSheetSchoolTimeBinding
    var startTime: String? = startTime
    var endTime: String? = endTime

    override fun create(layout: LayoutInflater, group: ViewGroup): View {
        binding = TimetableSheetSchoolTimeBinding.inflate(
            layout, group, false
        )
        // Reuses setValue so the first render and later edits format the text identically.
        setValue(startTime, endTime)
        binding.root.setBackgroundResource(R.drawable.timetable_table_edit_cell_bg)
        binding.root.clickWithTrigger {
            click?.invoke(this)
        }
        binding.root.setOnLongClickListener {
            // Delete fires only when the cell shows text; a long press on an empty cell is still
            // consumed.
            if (binding.root.text.toString().isNotEmpty()) {
                delClick?.invoke(this)
            }
            true
        }
        return binding.root
    }

    fun getView(): View = binding.root

    fun setValue(newStartTime: String?, newEndTime: String?) {
        this.startTime = newStartTime
        this.endTime = newEndTime
        binding.root.text = this.startTime
        // Example: 08:00 and 08:45 render as three lines, 08:00, -, 08:45; equal times show one
        // line.
        if (startTime != endTime) {
            binding.root.append("\n-\n" + this.endTime)
        }
    }
}
