/*
 * Shows a dialog where the user picks a start and an end date-time with three shared wheels (date,
 * hour, minute), then hands both to a callback once OK passes its checks. showLeft and showRight
 * both go through showDialog, which wires the close, side-switch and OK clicks and then loads the
 * wheels for the requested side. Tapping the start or end block switches which value the wheels
 * edit. isLeftSelect records the current side, and every listener shares dateList, startDateTime
 * and endDateTime. Editing the start moves the end by the same amount so the span is kept, while
 * editing the end changes only the end.
 */
package com.frame.common.ui.dialog

import android.graphics.Color
import androidx.lifecycle.lifecycleScope
import com.dorvilin.base.utils.NumberUtils
import com.dorvilin.base.utils.ToastUtils
import com.dorvilin.ui.dialog.NiceDialogFragment
import com.frame.common.R
import com.frame.common.bean.TimeNode
import com.frame.common.bean.toTimeNode
import com.frame.common.databinding.DialogSelectDateTimeSpaceBinding
import com.frame.common.ext.clickWithTrigger
import com.frame.common.ext.tryLaunch
import com.frame.common.ui.fragment.FragmentCommon
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

/**
 * The listeners change the start and end fields directly and nothing resets them, so reopening the
 * same instance shows the last picked values, even after closing without OK. The defaults are now
 * and one hour later.
 */
class SelectDateTimeSpaceDialog(
    val first: TimeNode = TimeNode.now(),
    val second: TimeNode = toTimeNode(TimeNode.now().time.plusHours(1)),
) {

    private var startDateTime = first
    private var endDateTime = second

    /**
     * True while the wheels edit the start. selectLeftDateTime and selectRightDateTime return
     * early when it already matches their side, so tapping the active block does not rebuild the
     * wheels.
     */
    private var isLeftSelect = false

    // 最早时间
    private val minDateTime = TimeNode.of(LocalDateTime.of(2020, 1, 1, 0, 0))

    // 最晚时间
    private val maxDateTime = TimeNode.of(LocalDateTime.of(2030, 12, 31, 23, 59))

    /**
     * Dates behind the date wheel. Listeners read dateList[position], so the list is rebuilt right
     * before each currentDate.setData to keep positions in step with the labels shown.
     */
    private val dateList = mutableListOf<TimeNode>()
    /**
     * Hours 0..23 and minutes 0..59 start at zero, so a wheel position equals its value; the hour
     * and minute listeners pass position straight to withHour and withMinute relying on this.
     */
    private val hourList = (0..23).toMutableList()
    private val minList = (0..59).toMutableList()

    /**
     * Opens the dialog with the wheels on the start value, launched through tryLaunch on the
     * fragment's lifecycleScope.
     */
    fun showLeft(fragment: FragmentCommon, callback: (TimeNode, TimeNode) -> Unit) {
        fragment.lifecycleScope.tryLaunch {
            showDialog(fragment, true, callback)
        }
    }

    /**
     * Same as showLeft, but the dialog opens with the wheels on the end value.
     */
    fun showRight(fragment: FragmentCommon, callback: (TimeNode, TimeNode) -> Unit) {
        fragment.lifecycleScope.tryLaunch {
            showDialog(fragment, false, callback)
        }
    }

    private fun showDialog(
        fragment: FragmentCommon,
        isLeft: Boolean,
        callback: (TimeNode, TimeNode) -> Unit
    ) {
        NiceDialogFragment<DialogSelectDateTimeSpaceBinding>()
            .layout(DialogSelectDateTimeSpaceBinding::class.java)
            .config{ it.showBottom = true }
            .bind { viewBinding, dialog ->
                viewBinding.ivClose.clickWithTrigger{
                    dialog.dismiss()
                }
                viewBinding.llStart.clickWithTrigger{
                    selectLeftDateTime(viewBinding)
                }
                viewBinding.llEnd.clickWithTrigger{
                   selectRightDateTime(viewBinding)
                }
                viewBinding.rbOk.clickWithTrigger{
                    // Checks run in order and stop at the first failure with a toast: end before
                    // start, then start after maxDateTime, then end after maxDateTime. Equal start
                    // and end pass, since isAfter is false for equal times.
                    if ( startDateTime.time.isAfter(endDateTime.time) ) {
                        ToastUtils.get().shortToast("结束时间不能早于开始时间")
                        return@clickWithTrigger
                    }
                    if ( startDateTime.time.isAfter(maxDateTime.time)) {
                        ToastUtils.get().shortToast("开始时间不能晚于${maxDateTime.format("yyyy年MM月dd日HH时mm分")}")
                        return@clickWithTrigger
                    }
                    if ( endDateTime.time.isAfter(maxDateTime.time)) {
                        ToastUtils.get().shortToast("结束时间不能晚于${maxDateTime.format("yyyy年MM月dd日HH时mm分")}")
                        return@clickWithTrigger
                    }
                    // The dialog is dismissed before the callback receives the two values.
                    dialog.dismiss()
                    callback.invoke(startDateTime, endDateTime)
                }
                // Loading the requested side after all click handlers are set means the wheels
                // show that side when the dialog appears.
                if ( isLeft ) {
                    initLeftDateTime(viewBinding)
                } else {
                    initRightDateTime(viewBinding)
                }
            }
            .show(fragment)
    }




    /**
     * 初始化开始时间
     */
    private fun initLeftDateTime(viewBinding: DialogSelectDateTimeSpaceBinding) {
        // Clears isLeftSelect first; otherwise selectLeftDateTime would return early.
        isLeftSelect = false
        selectLeftDateTime(viewBinding)
    }

    /**
     * 初始化结束时间
     */
    private fun initRightDateTime(viewBinding: DialogSelectDateTimeSpaceBinding) {
        // Does the work of selectRightDateTime without its guard, because isLeftSelect is false
        // here and that guard would return at once. It also fills the start labels, which the side
        // switch leaves as they are.
        isLeftSelect = false
        // The end block is highlighted: white text on the end labels, dark text on the start
        // labels, and the matching background.
        viewBinding.rlDate.setBackgroundResource(R.drawable.choosetime_arrowleft)
        viewBinding.tvStartDate.setTextColor(Color.parseColor("#111111"))
        viewBinding.tvStartTime.setTextColor(Color.parseColor("#111111"))
        viewBinding.tvEndDate.setTextColor(Color.parseColor("#ffffff"))
        viewBinding.tvEndTime.setTextColor(Color.parseColor("#ffffff"))
        // 日期
        initDateList(startDateTime, maxDateTime)
        // The end's date wheel lists only days from the start onward, each keeping the start's
        // time of day. The initial index is found by comparing TimeNode.format() strings.
        val initEndDateIndex = dateList.indexOfFirst { it.format() == endDateTime.format() }
        viewBinding.currentDate.setData(dateList.map { model->
            "${model.format()} ${model.dayOfWeekToChineseValue()}"
        }.toMutableList(), initEndDateIndex)
        // Picking a date rebuilds the end from that day plus the hour and minute now on the
        // wheels, falling back to 0 when a wheel value is missing or not a number. Nothing is
        // clamped and the start is not shifted here.
        viewBinding.currentDate.setOnItemSelectedListener { position ->
            val hour = viewBinding.currentHour.currentValue?.let { NumberUtils.toInt(it, 0) } ?: 0
            val min = viewBinding.currentMin.currentValue?.let { NumberUtils.toInt(it, 0) } ?: 0
            val date = dateList[position]
            endDateTime = TimeNode.of(LocalDateTime.of(
                date.time.year,
                date.time.monthValue,
                date.time.dayOfMonth,
                hour,
                min
            ))
            viewBinding.tvEndDate.text = "${endDateTime.format("yyyy年MM月dd日")} ${endDateTime.dayOfWeekToChineseValue()}"
        }

        // 小时
        val initEndHourIndex = hourList.indexOf(endDateTime.time.hour)
        viewBinding.currentHour.setData(hourList.map {
            String.format("%02d", it)
        }.toMutableList(), initEndHourIndex)
        // Only the end changes and the start stays put, so the OK check is what catches an end
        // moved before the start.
        viewBinding.currentHour.setOnItemSelectedListener { position ->
            endDateTime = toTimeNode(endDateTime.time.withHour(position))
            viewBinding.tvEndTime.text = endDateTime.format("HH:mm")
        }

        // 分钟
        val initEndMinIndex = minList.indexOf(endDateTime.time.minute)
        viewBinding.currentMin.setData(minList.map {
            String.format("%02d", it)
        }.toMutableList(), initEndMinIndex)
        viewBinding.currentMin.setOnItemSelectedListener { position ->
            endDateTime = toTimeNode(endDateTime.time.withMinute(position))
            viewBinding.tvEndTime.text = endDateTime.format("HH:mm")
        }

        viewBinding.tvStartDate.text = "${startDateTime.format("yyyy年MM月dd日")} ${startDateTime.dayOfWeekToChineseValue()}"
        viewBinding.tvStartTime.text = "${startDateTime.format("HH:mm")}"
        viewBinding.tvEndDate.text = "${endDateTime.format("yyyy年MM月dd日")} ${endDateTime.dayOfWeekToChineseValue()}"
        viewBinding.tvEndTime.text = "${endDateTime.format("HH:mm")}"
    }


    /**
     * Switches the wheels to the start. The date wheel covers every day from minDateTime up to
     * maxDateTime, each at 00:00. Each change to the start is passed to calculateEndDateTime as a
     * delta so the end keeps its distance.
     */
    private fun selectLeftDateTime(viewBinding: DialogSelectDateTimeSpaceBinding) {
        if ( isLeftSelect ) {
            return
        }
        isLeftSelect = true
        viewBinding.rlDate.setBackgroundResource(R.drawable.choosetime_arrowright)
        viewBinding.tvStartDate.setTextColor(Color.parseColor("#ffffff"))
        viewBinding.tvStartTime.setTextColor(Color.parseColor("#ffffff"))
        viewBinding.tvEndDate.setTextColor(Color.parseColor("#111111"))
        viewBinding.tvEndTime.setTextColor(Color.parseColor("#111111"))

        initDateList( minDateTime, maxDateTime)
        // 日期
        val initStartDateIndex = dateList.indexOfFirst { it.format() == startDateTime.format() }
        viewBinding.currentDate.setData(dateList.map { model->
            "${model.format()} ${model.dayOfWeekToChineseValue()}"
        }.toMutableList(), initStartDateIndex)
        viewBinding.currentDate.setOnItemSelectedListener { position ->
            val hour = viewBinding.currentHour.currentValue?.let { NumberUtils.toInt(it, 0) } ?: 0
            val min = viewBinding.currentMin.currentValue?.let { NumberUtils.toInt(it, 0) } ?: 0
            val date = dateList[position]
            // The day delta is measured between the midnights of the old start and the picked day,
            // before startDateTime is overwritten. Example: start on the 3rd, picking the 5th
            // gives day = 2 and the end moves forward two days; picking the 1st gives -2.
            val day = ChronoUnit.DAYS.between(
                toTimeNode(startDateTime.time.withHour(0).withMinute(0).withSecond(0).withNano(0)).time,
                toTimeNode(date.time.withHour(0).withMinute(0).withSecond(0).withNano(0)).time
            )
            startDateTime = TimeNode.of(LocalDateTime.of(
                date.time.year,
                date.time.monthValue,
                date.time.dayOfMonth,
                hour,
                min
            ))
            viewBinding.tvStartDate.text = "${startDateTime.format("yyyy年MM月dd日")} ${startDateTime.dayOfWeekToChineseValue()}"
            calculateEndDateTime(viewBinding, day = day.toInt())
        }

        // 小时
        val initStartHourIndex = hourList.indexOf(startDateTime.time.hour)
        viewBinding.currentHour.setData(hourList.map {
            String.format("%02d", it)
        }.toMutableList(), initStartHourIndex)
        viewBinding.currentHour.setOnItemSelectedListener { position ->
            val hour = position - startDateTime.time.hour
            startDateTime = toTimeNode(startDateTime.time.withHour(position))
            viewBinding.tvStartTime.text = "${startDateTime.format("HH:mm")}"
            calculateEndDateTime(viewBinding, hour = hour)
        }


        // 分钟
        val initStartMinIndex = minList.indexOf(startDateTime.time.minute)
        viewBinding.currentMin.setData(minList.map {
            String.format("%02d", it)
        }.toMutableList(), initStartMinIndex)
        viewBinding.currentMin.setOnItemSelectedListener { position ->
            val minute = position - startDateTime.time.minute
            startDateTime = toTimeNode(startDateTime.time.withMinute(position))
            viewBinding.tvStartTime.text = "${startDateTime.format("HH:mm")}"
            calculateEndDateTime(viewBinding, minute = minute)
        }
        viewBinding.tvStartDate.text = "${startDateTime.format("yyyy年MM月dd日")} ${startDateTime.dayOfWeekToChineseValue()}"
        viewBinding.tvStartTime.text = "${startDateTime.format("HH:mm")}"
        // With all deltas zero this only clamps the end into [minDateTime, maxDateTime] and
        // refreshes the end labels.
        calculateEndDateTime(viewBinding)
    }


    /**
     * Shifts the end by days, then hours, then minutes, and then clamps it: anything past
     * maxDateTime becomes maxDateTime and anything before minDateTime becomes minDateTime.
     * Example: an end of 2030-12-31 23:00 plus 2 hours becomes 2030-12-31 23:59.
     */
    private fun calculateEndDateTime(viewBinding: DialogSelectDateTimeSpaceBinding,day: Int = 0, hour: Int = 0, minute: Int = 0) {
        endDateTime = toTimeNode(endDateTime.time.plusDays(day.toLong()).plusHours(hour.toLong()).plusMinutes(minute.toLong()))
        if ( endDateTime.time.isAfter(maxDateTime.time)) {
            endDateTime = maxDateTime
        }
        if ( endDateTime.time.isBefore(minDateTime.time)) {
            endDateTime = minDateTime
        }
        viewBinding.tvEndDate.text = "${endDateTime.format("yyyy年MM月dd日")} ${endDateTime.dayOfWeekToChineseValue()}"
        viewBinding.tvEndTime.text = "${endDateTime.format("HH:mm")}"
    }



    /**
     * Switches the wheels to the end. Unlike start edits, changes here touch only endDateTime;
     * they are not clamped and not carried over to the start.
     */
    private fun selectRightDateTime(viewBinding: DialogSelectDateTimeSpaceBinding) {
        if ( !isLeftSelect ) {
            return
        }
        isLeftSelect = false
        viewBinding.rlDate.setBackgroundResource(R.drawable.choosetime_arrowleft)
        viewBinding.tvStartDate.setTextColor(Color.parseColor("#111111"))
        viewBinding.tvStartTime.setTextColor(Color.parseColor("#111111"))
        viewBinding.tvEndDate.setTextColor(Color.parseColor("#ffffff"))
        viewBinding.tvEndTime.setTextColor(Color.parseColor("#ffffff"))

        // 日期
        initDateList(startDateTime, maxDateTime)
        val initEndDateIndex = dateList.indexOfFirst { it.format() == endDateTime.format() }
        viewBinding.currentDate.setData(dateList.map { model->
            "${model.format()} ${model.dayOfWeekToChineseValue()}"
        }.toMutableList(), initEndDateIndex)
        // Same rebuild as in initRightDateTime: the picked day plus the current hour and minute
        // wheel values, with 0 as fallback.
        viewBinding.currentDate.setOnItemSelectedListener { position ->
            val hour = viewBinding.currentHour.currentValue?.let { NumberUtils.toInt(it, 0) } ?: 0
            val min = viewBinding.currentMin.currentValue?.let { NumberUtils.toInt(it, 0) } ?: 0
            val date = dateList[position]
            endDateTime = TimeNode.of(LocalDateTime.of(
                date.time.year,
                date.time.monthValue,
                date.time.dayOfMonth,
                hour,
                min
            ))
            viewBinding.tvEndDate.text = "${endDateTime.format("yyyy年MM月dd日")} ${endDateTime.dayOfWeekToChineseValue()}"
        }

        // 小时
        val initEndHourIndex = hourList.indexOf(endDateTime.time.hour)
        viewBinding.currentHour.setData(hourList.map {
            String.format("%02d", it)
        }.toMutableList(), initEndHourIndex)
        viewBinding.currentHour.setOnItemSelectedListener { position ->
            endDateTime = toTimeNode(endDateTime.time.withHour(position))
            viewBinding.tvEndTime.text = endDateTime.format("HH:mm")
        }

        // 分钟
        val initEndMinIndex = minList.indexOf(endDateTime.time.minute)
        viewBinding.currentMin.setData(minList.map {
            String.format("%02d", it)
        }.toMutableList(), initEndMinIndex)
        viewBinding.currentMin.setOnItemSelectedListener { position ->
            endDateTime = toTimeNode(endDateTime.time.withMinute(position))
            viewBinding.tvEndTime.text = endDateTime.format("HH:mm")
        }
    }

    /**
     * Fills dateList with one entry per day from startDate, stepping by whole days and keeping
     * startDate's time of day, while each entry is strictly before endDate. Example: startDate
     * 2030-12-30 10:00 with maxDateTime 2030-12-31 23:59 gives two entries, the 30th and the 31st
     * at 10:00. An endDate at or before startDate gives an empty list.
     */
    private fun initDateList(startDate: TimeNode, endDate: TimeNode) {
        // Cleared first because both sides reuse the same list.
        dateList.clear()
        var date = startDate
        while ( date.time.isBefore(endDate.time) ) {
            dateList.add(date)
            date = toTimeNode(date.time.plusDays(1))
        }
    }
}
