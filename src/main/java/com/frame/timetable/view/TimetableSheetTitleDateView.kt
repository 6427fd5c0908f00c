/*
 * Builds one day's header cell: rbWeek shows a red 今 badge when the TimeNode formats the same as
 * now, otherwise the weekday without 周, and tvDate shows month/day.
 */
package com.frame.timetable.view

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.frame.common.bean.TimeNode
import com.frame.timetable.databinding.TimetableSheetTitleDateBinding

class TimetableSheetTitleDateView(private val timeNode: TimeNode? = null) : ITableView {

    override fun create(layout: LayoutInflater, group: ViewGroup): View =

        TimetableSheetTitleDateBinding.inflate(layout, group, false).run {
            // With no TimeNode the inflated layout is returned unfilled.
            timeNode?.run {
                rbWeek.run {
                    if (format() == TimeNode.now().format()) {
                        setRbTextColor(Color.parseColor("#ffffff"))
                        setSolidColor(Color.parseColor("#f52030"))
                        text = "今"
                    } else {
                        setRbTextColor(Color.parseColor("#666666"))
                        // Alpha 00 makes this fill fully transparent, so other days show no badge.
                        setSolidColor(Color.parseColor("#00f52030"))
                        text = dayOfWeekToChineseValue().replace("周", "")
                    }
                }
                tvDate.text = format("MM/dd")
            }
            root
        }
}
