/*
 * Shows a bottom-sheet date picker whose linked year, month and day wheels stay within the range
 * from startDate to endDate. The constructor clamps the dates, and show builds the dialog from the
 * fragment's lifecycleScope. The binding callback then fills the wheels from getMonthList and
 * getDayList, which read the same bounds. Changing the year rebuilds the months and then the days,
 * and changing the month rebuilds the days. The confirm button maps the three wheel positions back
 * through the current lists and hands the resulting TimeNode to the callback.
 */
package com.frame.common.ui.dialog

import androidx.lifecycle.lifecycleScope
import com.dorvilin.ui.dialog.SuperNiceDialog
import com.frame.common.R
import com.frame.common.bean.TimeNode
import com.frame.common.bean.toTimeNode
import com.frame.common.databinding.DialogSelectDateBinding
import com.frame.common.ext.clickWithTrigger
import com.frame.common.ext.tryLaunch
import com.frame.common.ui.fragment.FragmentCommon
import java.time.LocalDate

class SelectDateDialog(var currentDate: TimeNode = TimeNode.now(),
                       var startDate: TimeNode = TimeNode.now(),
                       var endDate: TimeNode = TimeNode.now().time.plusYears(3).toTimeNode()) {

    init {
        // A start later than the end collapses onto a copy of the end, so the inclusive year span
        // below has at least one entry at construction.
        if (startDate.time.isAfter(endDate.time)) {
            this.startDate = endDate.copy()
        }
        // Only the lower bound is applied to currentDate here. A year or month outside the lists
        // is handled by the index-0 fallbacks in showDialog.
        if (currentDate.time.isBefore(startDate.time)) {
            this.currentDate = startDate.copy()
        }
    }

    fun show(fragment: FragmentCommon, callback: (TimeNode) -> Unit) {
        // tryLaunch starts the dialog in a coroutine tied to the fragment's lifecycle.
        fragment.lifecycleScope.tryLaunch {
            showDialog(fragment, callback)
        }
    }

    private fun showDialog(fragment: FragmentCommon, callback: (TimeNode) -> Unit) {
        SuperNiceDialog(DialogSelectDateBinding::class.java)
            .show(fragment) {
                setAnimStyle(R.style.base_dialog_bottom_animation)
                setShowBottom(true)

                //第一次渲染可视的View
                setConvertListener { viewBinding, dialog ->
                    viewBinding.apply {
                        ivClose.clickWithTrigger {
                            dialog?.dismiss()
                        }
                        // Inclusive span, e.g. a start in 2024 and an end in 2027 give four years.
                        val years = ArrayList<Int>().also { list ->
                            for (year in startDate.time.year..endDate.time.year) {
                                list.add(year)
                            }
                        }
                        val yearIndex = years.indexOf(currentDate.time.year).let { //如果不在范围中默认第一个
                            if (it < 0) 0 else it
                        }
                        // This is var because setMonth replaces it. setDay and the confirm handler
                        // read whichever list is current at the time they run.
                        var months = getMonthList(years[yearIndex])
                        val currentDays = ArrayList<Int>()
                        //获取指定月时，获取所有天
                        fun setDay(year: Int, month: Int, day: Int) {
                            val currentYear = years[year]
                            val currentMonth = months[month]
                            currentDays.clear()
                            currentDays.addAll(getDayList(currentYear, currentMonth))
                            var dayIndex = currentDays.indexOf(day)
                            if (dayIndex < 0) dayIndex = 0
                            wheelViewDay.setData(currentDays.map {
                                "${it}日"
                            }.toMutableList(),
                                dayIndex)
                        }

                        //获取指定年时，获取所有月份
                        fun setMonth(year: Int) {
                            val currentYear = years[year]
                            months = getMonthList(currentYear)
                            wheelViewMonth.setData(months.map {
                                "${it}月"
                            }.toMutableList())
                        }
                        val monthIndex = months.indexOf(currentDate.time.monthValue).let { //如果不在范围中默认第一个
                            if (it < 0) 0 else it
                        }
                        wheelViewYear.setData(years.map { "${it}年" }.toMutableList(), yearIndex)
                        wheelViewMonth.setData(months.map { "${it}月" }.toMutableList(), monthIndex)
                        wheelViewYear.setOnItemSelectedListener {
                            // setMonth must run first so that setDay reads months[0] from the new
                            // year. The day then restarts at day 1 of that first month.
                            setMonth(it)
                            setDay(it, 0, 1)
                        }
                        wheelViewMonth.setOnItemSelectedListener {
                            setDay(wheelViewYear.currentItem, it, 1)
                        }
                        // The first render uses currentDate's day, falling back to the first day
                        // if it is outside the list.
                        setDay(yearIndex, monthIndex, currentDate.time.dayOfMonth)
                        rbOk.clickWithTrigger {
                            dialog?.dismiss()
                            // Wheel positions are turned back into values through the lists as
                            // last rebuilt.
                            val year = years[wheelViewYear.currentItem]
                            val month = months[wheelViewMonth.currentItem]
                            val day = currentDays[wheelViewDay.currentItem]
                            callback.invoke(TimeNode.of(year, month, day))
                        }
                    }
                }
            }
    }

    //计算月地范围安全
    internal fun getMonthList(currentYear: Int): List<Int> {
        // The return inside the inline also exits getMonthList with the list.
        ArrayList<Int>().also {
            // A month is kept when its 2nd falls after the 1st of the start month and before the
            // 28th of the end month, so both boundary months count. For example, 2024-03-15 to
            // 2027-03-15 gives months 3–12 for 2024 and 1–3 for 2027.
            val startDate1 = LocalDate.of(startDate.time.year, startDate.time.month, 1)
            val endDate1 = LocalDate.of(endDate.time.year, endDate.time.month, 28)

            for (month in 1..12) {
                val date = LocalDate.of(currentYear, month, 2)
                val after = {//在开始时间之后
                    date.isAfter(startDate1)
                }
                val before = {//在结束时间之前
                    date.isBefore(endDate1)
                }
                if (after.invoke() && before.invoke()) {
                    it.add(month)
                }
            }
            return it
        }
    }

    /**
     * 获取指定天的范围，考虑到月末时间
     */
    internal fun getDayList(currentYear: Int, currentDay: Int): List<Int> = ArrayList<Int>().apply {
        // currentDay is used as the month number.
        val date = LocalDate.of(currentYear, currentDay, 1)
        var startDate1 = if (date.isBefore(startDate.time.toLocalDate())) {
            date.withYear(startDate.time.year).withMonth(startDate.time.monthValue)
                .withDayOfMonth(startDate.time.dayOfMonth)
        } else date
        // This makes the lower bound exclusive: one day before the first allowed day.
        startDate1 = startDate1.minusDays(1)
        // This is the exclusive upper bound: the 1st of the next month, or the day after endDate
        // when that comes earlier.
        var endDate1 = LocalDate.of(currentYear, currentDay, 1).plusMonths(1)
        if (endDate1.isAfter(endDate.time.toLocalDate())) {
            endDate1 =
                endDate1.withYear(endDate.time.year).withMonth(endDate.time.monthValue)
                    .withDayOfMonth(endDate.time.dayOfMonth)
                    .plusDays(1)
        }

        // Stepping 1..31 days from the lower bound covers any month. A start of 2024-03-15 gives
        // bounds 03-14 and 04-01, so days 15–31. February 2025 gives bounds Jan 31 and Mar 1, so
        // days 1–28.
        for (day in 1..31) {
            val current = startDate1.plusDays(day.toLong())
            val after = {//在开始时间之后
                current.isAfter(startDate1)
            }
            val before = {//在结束时间之前
                current.isBefore(endDate1)
            }
            if (after.invoke() && before.invoke()) {
                add(current.dayOfMonth)
            }
        }
    }
}
