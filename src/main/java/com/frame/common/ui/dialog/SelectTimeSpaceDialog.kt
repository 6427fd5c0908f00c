/*
 * Shows a bottom-sheet picker for a time-of-day range, with hour and minute wheels for the start
 * and for the end, and passes the chosen pair to a callback. Both ends are pinned to 1 January
 * 2000, so only hour and minute take part in comparisons. Moving a start wheel shifts the end by
 * the same amount, clamps it to 23:59 if it crosses midnight, and then rebuilds the end wheels so
 * that they offer nothing earlier than the start. selectStart and selectEnd are the shared state
 * that every listener reads and rewrites.
 */
package com.frame.common.ui.dialog

import com.contrarywind.listener.OnItemSelectedListener
import com.dorvilin.base.utils.NumberUtils
import com.dorvilin.base.utils.ToastUtils
import com.dorvilin.ui.dialog.NiceDialogFragment
import com.frame.common.bean.TimeNode
import com.frame.common.bean.toTimeNode
import com.frame.common.databinding.DialogSelectTimeSpaceBinding
import com.frame.common.ext.clickWithTrigger
import com.frame.common.ui.fragment.FragmentCommon

/**
 * 描述 : 选择时间范围
 */
class SelectTimeSpaceDialog(
    selectStart: TimeNode = TimeNode.now(),
    selectEnd: TimeNode = TimeNode.now(),
) {
    var selectStart: TimeNode = selectStart
    var selectEnd: TimeNode = selectEnd

    /**
     * These lists hold the values now shown on the end wheels, so a wheel index maps back to an
     * hour or a minute. refreshEndTime rebuilds them, and the end listeners index into them.
     */
    private val endHourList = mutableListOf<Int>()
    private val endMinList = mutableListOf<Int>()

    init {
        // Only the time of day matters, so both ends are moved onto the same fixed date
        this.selectStart = TimeNode.now().time.withYear(2000).withMonth(1).withDayOfMonth(1)
            .withHour(this.selectStart.time.hour).withMinute(this.selectStart.time.minute).toTimeNode()
        this.selectEnd = TimeNode.now().time.withYear(2000).withMonth(1).withDayOfMonth(1)
            .withHour(this.selectEnd.time.hour).withMinute(this.selectEnd.time.minute).toTimeNode()
        // A start later than the end raises the end to equal the start, so the dialog opens with a
        // zero-length range instead of an inverted one.
        if (this.selectStart.time.isAfter(this.selectEnd.time)) {
            this.selectEnd = this.selectStart
        }
    }

    fun show(fragment: FragmentCommon, callback: (TimeNode, TimeNode) -> Unit) {
        NiceDialogFragment<DialogSelectTimeSpaceBinding>()
            .layout(DialogSelectTimeSpaceBinding::class.java)
            .config {
                showBottom = true
            }
            .bind { viewBinding, dialog ->

                viewBinding.ivClose.clickWithTrigger {
                    dialog.dismiss()
                }

                initStartTime(viewBinding)
                initEndTime(viewBinding)

                viewBinding.rbOk.clickWithTrigger {
                    // Wheel labels look like "7时" and "30分". The suffix is stripped, the number is
                    // parsed, and 0 is passed to NumberUtils.toInt as the default.
                    val start = TimeNode.now().time.withYear(2000).withMonth(1).withDayOfMonth(1)
                        .withHour(
                            NumberUtils.toInt(viewBinding.startHour.currentValue.replace("时", ""), 0)
                        )
                        .withMinute(NumberUtils.toInt(viewBinding.startMin.currentValue.replace("分", ""), 0))
                        .toTimeNode()
                    val end = TimeNode.now().time.withYear(2000).withMonth(1).withDayOfMonth(1)
                        .withHour(NumberUtils.toInt(viewBinding.endHour.currentValue.replace("时", ""), 0))
                        .withMinute(NumberUtils.toInt(viewBinding.endMin.currentValue.replace("分", ""), 0))
                        .toTimeNode()
                    // An end equal to the start is accepted. Only an end strictly earlier than the
                    // start keeps the dialog open and shows the toast.
                    if (end.time.isAfter(start.time) || end.time.isEqual(start.time)) {
                        dialog.dismiss()
                        callback(start, end)
                    } else {
                        ToastUtils.get().shortToast("结束时间不能早于开始时间")
                    }
                }
            }.show(fragment)
    }

    private fun initStartTime(viewBinding: DialogSelectTimeSpaceBinding) {
        val hourList = (0..23).toMutableList()
        val minList = (0..59).toMutableList()
        viewBinding.startHour.setData(hourList.map {
            "${it}时"
        }.toMutableList(), selectStart.time.hour)
        viewBinding.startMin.setData(minList.map {
            "${it}分"
        }.toMutableList(), selectStart.time.minute)
        viewBinding.startHour.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                // The delta is taken before selectStart changes, so the end keeps its distance
                // from the start. For example, with start 08:00 and end 10:30, picking 9 gives a
                // delta of 1 and an end of 11:30.
                val curHour = hourList[index] - selectStart.time.hour
                selectStart = selectStart.time.withHour(hourList[index]).toTimeNode()
                selectEnd = selectEnd.time.plusHours(curHour.toLong()).toTimeNode()
                adjustEndTime()
                refreshEndTime(viewBinding)
            }
        })
        viewBinding.startMin.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                // With start 08:50 and end 09:20, picking 55 gives a delta of 5 and an end of
                // 09:25.
                val curMin = minList[index] - selectStart.time.minute
                selectStart = selectStart.time.withMinute(minList[index]).toTimeNode()
                selectEnd = selectEnd.time.plusMinutes(curMin.toLong()).toTimeNode()
                adjustEndTime()
                refreshEndTime(viewBinding)
            }
        })
    }

    // Clamps the end to 23:59 of the start's day when shifting it crossed midnight
    private fun adjustEndTime() {
        // With start 22:00 and end 23:30, moving the start to 23:00 pushes the end to 00:30 on the
        // next day, so it is clamped to 23:59.
        if (selectEnd.time.dayOfMonth != selectStart.time.dayOfMonth) {
            selectEnd = selectEnd.time.withDayOfMonth(selectStart.time.dayOfMonth).withHour(23)
                .withMinute(59).toTimeNode()
        }
    }

    private fun refreshEndTime(viewBinding: DialogSelectTimeSpaceBinding) {
        val originMin = selectEnd.time.minute
        val originHour = selectEnd.time.hour
        endHourList.clear()
        endMinList.clear()
        // An hour equals its index in the full 0–23 start list, so the end hours run from the
        // start hour to 23. A start at 14 gives 10 entries.
        val startHourIndex = selectStart.time.hour
        endHourList.addAll(startHourIndex..23)
        (0..59).forEach {
            // A minute is kept only if the end hour with that minute is not before the start. In a
            // later hour all 60 minutes stay, and in the start's own hour only the minutes from
            // the start minute onward stay.
            val endTime = selectEnd.time.withMinute(it).toTimeNode()
            if (selectStart.time.isBefore(endTime.time) || selectStart.time.isEqual(endTime.time)) {
                endMinList.add(it)
            }
        }
        // A missing end hour puts the wheel at index 0, which is the start hour, but selectEnd is
        // not changed here.
        val hourIndex = endHourList.indexOf(originHour)
        viewBinding.endHour.setData(endHourList.map {
            "${it}时"
        }.toMutableList(), if (hourIndex < 0) 0 else hourIndex)
        val minIndex = endMinList.indexOf(originMin)
        if (minIndex < 0) {
            // When the current end minute is no longer offered, selectEnd moves to the first
            // offered minute, which matches the wheel's index 0.
            endMinList.firstOrNull()?.let { selectEnd = selectEnd.time.withMinute(it).toTimeNode() }
        }
        viewBinding.endMin.setData(endMinList.map {
            "${it}分"
        }.toMutableList(), if (minIndex < 0) 0 else minIndex)
    }

    private fun initEndTime(viewBinding: DialogSelectTimeSpaceBinding) {
        viewBinding.endHour.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                selectEnd = selectEnd.time.withHour(endHourList[index]).toTimeNode()
                // Changing the end hour changes which minutes are valid, so the end wheels are
                // rebuilt.
                refreshEndTime(viewBinding)
            }
        })

        viewBinding.endMin.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                selectEnd = selectEnd.time.withMinute(endMinList[index]).toTimeNode()
                refreshEndTime(viewBinding)
            }
        })

        // This runs once after the listeners are set, so the end wheels start from the
        // constructor's values filtered against the start.
        refreshEndTime(viewBinding)
    }
}
