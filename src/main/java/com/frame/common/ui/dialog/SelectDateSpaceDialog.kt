/*
 * Runs a bottom-sheet dialog that picks a start date and an end date within fixed bounds, using
 * one set of year, month and day wheels that is rebound to whichever side is active. showLeft and
 * showRight launch showDialog in the fragment's lifecycle scope. showDialog wires the close, tab
 * and confirm buttons, then sets up the wheels for the requested side. While the start side is
 * active, each wheel change also shifts endDate by the same year, month or day difference and
 * clamps it to the bounds. Confirm checks the order and the upper bound before passing both dates
 * to the callback.
 */
package com.frame.common.ui.dialog

import android.graphics.Color
import androidx.lifecycle.lifecycleScope
import com.contrarywind.listener.OnItemSelectedListener
import com.dorvilin.base.utils.NumberUtils
import com.dorvilin.base.utils.ToastUtils
import com.dorvilin.ui.dialog.NiceDialogFragment
import com.frame.common.R
import com.frame.common.bean.TimeNode
import com.frame.common.bean.toTimeNode
import com.frame.common.databinding.DialogSelectDateSpaceBinding
import com.frame.common.ext.clickWithTrigger
import com.frame.common.ext.tryLaunch
import com.frame.common.ui.fragment.FragmentCommon
import java.time.LocalDate

/**
 * The constructor values only seed startDate and endDate. Those fields live on this instance, so a
 * later showDialog call on the same object starts from the dates picked before.
 */
class SelectDateSpaceDialog(
    private var first: TimeNode = TimeNode.now(),
    private var second: TimeNode = TimeNode.now()
) {

    //开始的范围
    private val minDate = TimeNode.of(2020, 1, 1)

    //结束范围
    private val maxDate = TimeNode.of(2030, 12, 31)

    //开始时间
    internal var startDate: TimeNode = first

    //结束时间
    internal var endDate: TimeNode = second

    //是否正在选左边
    private var isLeftSelect = false


    /**
     * init fills this with every year from minDate's year to maxDate's year inclusive, which is
     * 2020 to 2030, 11 entries. A year wheel index maps directly to an element.
     */
    private val yearList = ArrayList<Int>()
    /**
     * Index i holds month i + 1, so indexOf(monthValue) gives the wheel position, for example 3 →
     * index 2.
     */
    private val monthList = (1..12).toMutableList()
    /**
     * Both sides share this list, and initDayList rebuilds it on each year or month change. It
     * always runs 1..n, so index i is day i + 1 and dayList[0] is 1.
     */
    private val dayList = ArrayList<Int>()

    /**
     * This must run before any wheel setup, because indexOfFirst on an empty yearList returns -1.
     */
    init {
        initYearList()
    }


    //选择左边的时间
    internal fun selectLeftDateTime(viewBinding: DialogSelectDateSpaceBinding) {
        // isLeftSelect starts false, so the first call goes through. Repeated taps on the start
        // tab return here and leave the wheels and their listeners as they are.
        if (isLeftSelect) return
        isLeftSelect = true
        viewBinding.apply {
            rlDate.setBackgroundResource(R.drawable.choosetime_arrowright)
            tvStartDate.setTextColor(Color.parseColor("#ffffff"))
            tvStartTime.setTextColor(Color.parseColor("#ffffff"))
            tvEndDate.setTextColor(Color.parseColor("#111111"))
            tvEndTime.setTextColor(Color.parseColor("#111111"))
        }
        //年份
        val currentYear = yearList.indexOfFirst { it == startDate.time.year }
        // startDate's year must be in yearList. The index found here is also used below to read
        // yearList when the day wheel is built.
        viewBinding.currentYear.setData(yearList.map { "${it}年" }.toMutableList(), currentYear)
        viewBinding.currentYear.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                // The old year is captured before startDate is replaced, so the difference can be
                // forwarded to endDate.
                val currentYear = startDate.time.year
                val selectYear = yearList[index]
                // The month is read from the month wheel's label by removing the 月 suffix, for
                // example "3月" → 3. If parsing fails, NumberUtils falls back to 0.
                val month = viewBinding.currentMonth.currentValue.replace("月", "").run {
                    NumberUtils.toInt(this, 0)
                }
                // The day list is rebuilt first because the new year can change February's length.
                // The start date then resets to day 1 and the day wheel to index 0.
                initDayList(selectYear, month)
                startDate = startDate.time.withYear(selectYear).withMonth(month)
                    .withDayOfMonth(dayList[0]).toTimeNode()
                viewBinding.currentDay.setData(
                    dayList.map { "${it}日 ${startDate.time.withDayOfMonth(it).toTimeNode().dayOfWeekToChineseValue()}" }.toMutableList(),
                    0
                )
                //更新下面的时间
                viewBinding.tvStartDate.text = startDate.format("yyyy年MM月dd日").toString()
                viewBinding.tvStartTime.text = startDate.dayOfWeekToChineseValue().toString()
                // endDate moves by the year difference only. For example, moving the start from
                // 2024 to 2026 moves the end forward 2 years.
                calculateEndDateTime(viewBinding, selectYear - currentYear)
            }

        })

        //月份
        val currentMonth = monthList.indexOf(startDate.time.monthValue)
        viewBinding.currentMonth.setData(monthList.map { "${it}月" }.toMutableList(), currentMonth)
        viewBinding.currentMonth.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                // The old month is captured the same way. A change from 3 to 5 passes month = 2
                // and moves endDate forward 2 months.
                val currentMonth = startDate.time.monthValue
                val selectMonth = monthList[index]
                val year = startDate.time.year
                initDayList(year, selectMonth)
                startDate = startDate.time.withMonth(selectMonth).withDayOfMonth(dayList[0])
                    .toTimeNode()
                viewBinding.currentDay.setData(
                    dayList.map { "${it}日 ${startDate.time.withDayOfMonth(it).toTimeNode().dayOfWeekToChineseValue()}" }.toMutableList(),
                    0
                )
                //更新下面的时间
                viewBinding.tvStartDate.text = startDate.format("yyyy年MM月dd日").toString()
                viewBinding.tvStartTime.text = startDate.dayOfWeekToChineseValue().toString()
                //更新下面的时间
                calculateEndDateTime(viewBinding, month = selectMonth - currentMonth)
            }
        })

        //天 还要初始化下
        initDayList(yearList[currentYear], monthList[currentMonth])
        // With dayList running 1..n, this index is dayOfMonth − 1, for example the 15th → 14.
        val currentDay = dayList.indexOfFirst { it == startDate.time.dayOfMonth }
        viewBinding.currentDay.setData(
            dayList.map { "${it}日 ${startDate.time.withDayOfMonth(it).toTimeNode().dayOfWeekToChineseValue()}" }.toMutableList(),
            currentDay
        )
        viewBinding.currentDay.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                // The old day gives the delta. Picking day 15 when startDate is on the 10th moves
                // endDate 5 days forward.
                val currentDay = startDate.time.dayOfMonth
                val selectDay = dayList[index]
                startDate = startDate.time.withDayOfMonth(selectDay).toTimeNode()
                //更新下面的时间
                viewBinding.tvStartDate.text = startDate.format("yyyy年MM月dd日").toString()
                viewBinding.tvStartTime.text = startDate.dayOfWeekToChineseValue().toString()
                //更新下面的时间
                calculateEndDateTime(viewBinding, day = selectDay - currentDay)

            }
        })

        //更新年月日
        viewBinding.tvStartDate.text = startDate.format("yyyy年MM月dd日").toString()
        // Called with all deltas at zero, calculateEndDateTime below only clamps endDate and
        // refreshes the end labels.
        viewBinding.tvStartTime.text = startDate.dayOfWeekToChineseValue().toString()
        //更新结束时间
        calculateEndDateTime(viewBinding)

    }

    //计算结束时间
    private fun calculateEndDateTime(
        viewBinding: DialogSelectDateSpaceBinding,
        year: Int = 0,
        month: Int = 0,
        day: Int = 0
    ) {
        // Years are added, then months, then days, and the result is clamped. For example,
        // 2030-06-01 plus 2 years gives 2032-06-01, which is after maxDate, so endDate becomes
        // 2030-12-31. A later negative delta starts from the clamped value.
        endDate = endDate.time.plusYears(year.toLong())
            .plusMonths(month.toLong()).plusDays(day.toLong()).toTimeNode()


        // Clamping to the bounds keeps endDate's year inside yearList, so the end wheels can find
        // its index.
        if (endDate.time.isAfter(maxDate.time)) {
            endDate = maxDate
        }
        if (endDate.time.isBefore(minDate.time)) {
            endDate = minDate
        }
        viewBinding.tvEndDate.text = endDate.format("yyyy年MM月dd日").toString()
        viewBinding.tvEndTime.text = endDate.dayOfWeekToChineseValue().toString()

    }

    internal fun selectRightDateTime(viewBinding: DialogSelectDateSpaceBinding) {
        // isLeftSelect is false right after construction. A call here before any start-side
        // selection returns at once, and initRightDateTime does the first end-side setup instead.
        if (!isLeftSelect) return
        isLeftSelect = false
        viewBinding.apply {
            rlDate.setBackgroundResource(R.drawable.choosetime_arrowleft)
            tvEndDate.setTextColor(Color.parseColor("#ffffff"))
            tvEndTime.setTextColor(Color.parseColor("#ffffff"))
            tvStartDate.setTextColor(Color.parseColor("#111111"))
            tvStartTime.setTextColor(Color.parseColor("#111111"))
        }
        //年份
        val currentYear = yearList.indexOfFirst { it == endDate.time.year }
        viewBinding.currentYear.setData(yearList.map { "${it}年" }.toMutableList(), currentYear)
        viewBinding.currentYear.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                // Changes on the end side change only endDate. No difference is passed back to
                // startDate.
                val selectYear = yearList[index]
                val month = viewBinding.currentMonth.currentValue.replace("月", "").run {
                    NumberUtils.toInt(this, 0)
                }
                // dayList[0] is read before the list is rebuilt. This works because every list
                // that initDayList builds starts at 1.
                endDate =
                    endDate.time.withYear(selectYear).withMonth(month)
                        .withDayOfMonth(dayList[0]).toTimeNode()
                initDayList(selectYear, month)
                viewBinding.currentDay.setData(
                    dayList.map { "${it}日 ${endDate.time.withDayOfMonth(it).toTimeNode().dayOfWeekToChineseValue()}" }.toMutableList(),
                    0
                )
                viewBinding.tvEndDate.text = endDate.format("yyyy年MM月dd日").toString()
                viewBinding.tvEndTime.text = endDate.dayOfWeekToChineseValue().toString()
            }

        })
        //月份
        val currentMonth = monthList.indexOf(endDate.time.monthValue)
        viewBinding.currentMonth.setData(monthList.map { "${it}月" }.toMutableList(), currentMonth)
        viewBinding.currentMonth.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                val selectMonth = monthList[index]
                val year = endDate.time.year
                endDate =
                    endDate.time.withMonth(selectMonth).withDayOfMonth(dayList[0])
                        .toTimeNode()
                initDayList(year, selectMonth)
                viewBinding.currentDay.setData(
                    dayList.map { "${it}日 ${endDate.time.withDayOfMonth(it).toTimeNode().dayOfWeekToChineseValue()}" }.toMutableList(),
                    0
                )
                viewBinding.tvEndDate.text = endDate.format("yyyy年MM月dd日").toString()
                viewBinding.tvEndTime.text = endDate.dayOfWeekToChineseValue().toString()
            }
        })
        //天
        initDayList(yearList[currentYear], monthList[currentMonth])

        val currentDay = dayList.indexOfFirst { it == endDate.time.dayOfMonth }
        viewBinding.currentDay.setData(
            dayList.map { "${it}日 ${endDate.time.withDayOfMonth(it).toTimeNode().dayOfWeekToChineseValue()}" }.toMutableList(),
            currentDay
        )
        viewBinding.currentDay.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                val selectDay = dayList[index]
                endDate = endDate.time.withDayOfMonth(selectDay).toTimeNode()
                viewBinding.tvEndDate.text = endDate.format("yyyy年MM月dd日").toString()
                viewBinding.tvEndTime.text = endDate.dayOfWeekToChineseValue().toString()
            }
        })
        // The start labels are rewritten so both rows show current values after the switch.
        viewBinding.tvStartDate.text = startDate.format("yyyy年MM月dd日").toString()
        viewBinding.tvStartTime.text = startDate.dayOfWeekToChineseValue().toString()

    }

    /**
     * tryLaunch runs the dialog setup in the fragment's lifecycleScope, which ties it to the
     * fragment's lifecycle.
     */
    fun showLeft(fragment: FragmentCommon, callback: (TimeNode, TimeNode) -> Unit) {
        fragment.lifecycleScope.tryLaunch {
            showDialog(fragment, true, callback)
        }
    }

    fun showRight(fragment: FragmentCommon, callback: (TimeNode, TimeNode) -> Unit) {
        fragment.lifecycleScope.tryLaunch {
            showDialog(fragment, false, callback)
        }
    }

    /**
     * Each call creates a new NiceDialogFragment. The state is still shared through this object's
     * startDate, endDate, dayList and isLeftSelect.
     */
    private fun showDialog(
        fragment: FragmentCommon, isLeft: Boolean,
        callback: (TimeNode, TimeNode) -> Unit
    ) {
        NiceDialogFragment<DialogSelectDateSpaceBinding>()
            .layout(DialogSelectDateSpaceBinding::class.java)
            .config {
                // showBottom is set through the dialog's config.
                it.showBottom = true
            }
            .bind { viewBinding, dialog ->
                viewBinding.ivClose.clickWithTrigger {
                    dialog.dismiss()
                }
                viewBinding.llStart.clickWithTrigger {
                    selectLeftDateTime(viewBinding)
                }
                viewBinding.llEnd.clickWithTrigger {
                    selectRightDateTime(viewBinding)
                }
                // The checks run in this order: start after end, then start after maxDate, then
                // end after maxDate. Equal start and end dates pass.
                viewBinding.rbOk.clickWithTrigger {
                    if (startDate.time.isAfter(endDate.time)) {
                        ToastUtils.get().shortToast("结束时间不能早于开始时间")
                        return@clickWithTrigger
                    }
                    if (startDate.time.isAfter(maxDate.time)) {
                        ToastUtils.get().shortToast("开始时间不能晚于${maxDate.format("yyyy年MM月dd日")}")
                        return@clickWithTrigger
                    }
                    if (endDate.time.isAfter(maxDate.time)) {
                        ToastUtils.get().shortToast("结束时间不能晚于${maxDate.format("yyyy年MM月dd日")}")
                        return@clickWithTrigger
                    }
                    // The dialog is dismissed before the callback runs, and it receives the
                    // current startDate and endDate.
                    dialog.dismiss()
                    callback(startDate, endDate)
                }

                // The initial side is chosen here. The tab buttons can switch sides later through
                // the guarded select methods.
                if (isLeft) {
                    initLeftDateTime(viewBinding)
                } else {
                    initRightDateTime(viewBinding)
                }
            }
            .show(fragment)
    }

    /**
     * 展示左边的选择列表
     */
    internal fun initLeftDateTime(viewBinding: DialogSelectDateSpaceBinding) {
        // The flag is cleared first so the guarded path always sets up the wheels for a new
        // dialog.
        isLeftSelect = false
        selectLeftDateTime(viewBinding)
    }

    /**
     * 展示右边的选择列表
     */
    internal fun initRightDateTime(viewBinding: DialogSelectDateSpaceBinding) {
        // This clears the flag without checking it, so the end wheels are always bound for a new
        // dialog, even when the end side was already active.
        isLeftSelect = false
        viewBinding.apply {
            rlDate.setBackgroundResource(R.drawable.choosetime_arrowleft)
            tvEndDate.setTextColor(Color.parseColor("#ffffff"))
            tvEndTime.setTextColor(Color.parseColor("#ffffff"))
            tvStartDate.setTextColor(Color.parseColor("#111111"))
            tvStartTime.setTextColor(Color.parseColor("#111111"))
        }
        //年份
        val currentYear = yearList.indexOfFirst { it == endDate.time.year }
        viewBinding.currentYear.setData(yearList.map { "${it}年" }.toMutableList(), currentYear)
        viewBinding.currentYear.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                val selectYear = yearList[index]
                val month = viewBinding.currentMonth.currentValue.replace("月", "").run {
                    NumberUtils.toInt(this, 0)
                }
                initDayList(selectYear, month)
                endDate =
                    endDate.time.withYear(selectYear).withMonth(month)
                        .withDayOfMonth(dayList[0]).toTimeNode()
                viewBinding.currentDay.setData(
                    dayList.map { "${it}日 ${endDate.time.withDayOfMonth(it).toTimeNode().dayOfWeekToChineseValue()}" }.toMutableList(),
                    0
                )
                viewBinding.tvEndDate.text = endDate.format("yyyy年MM月dd日").toString()
                viewBinding.tvEndTime.text = endDate.dayOfWeekToChineseValue().toString()
            }

        })
        //月份
        val currentMonth = monthList.indexOf(endDate.time.monthValue)
        viewBinding.currentMonth.setData(monthList.map { "${it}月" }.toMutableList(), currentMonth)
        viewBinding.currentMonth.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                val selectMonth = monthList[index]
                val year = endDate.time.year
                initDayList(year, selectMonth)
                endDate =
                    endDate.time.withMonth(selectMonth).withDayOfMonth(dayList[0])
                        .toTimeNode()
                viewBinding.currentDay.setData(
                    dayList.map { "${it}日 ${endDate.time.withDayOfMonth(it).toTimeNode().dayOfWeekToChineseValue()}" }.toMutableList(),
                    0
                )
                viewBinding.tvEndDate.text = endDate.format("yyyy年MM月dd日").toString()
                viewBinding.tvEndTime.text = endDate.dayOfWeekToChineseValue().toString()
            }
        })
        //天
        initDayList(yearList[currentYear], monthList[currentMonth])

        val currentDay = dayList.indexOfFirst { it == endDate.time.dayOfMonth }
        viewBinding.currentDay.setData(
            dayList.map { "${it}日 ${endDate.time.withDayOfMonth(it).toTimeNode().dayOfWeekToChineseValue()}" }.toMutableList(),
            currentDay
        )
        viewBinding.currentDay.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                val selectDay = dayList[index]
                endDate = endDate.time.withDayOfMonth(selectDay).toTimeNode()
                viewBinding.tvEndDate.text = endDate.format("yyyy年MM月dd日").toString()
                viewBinding.tvEndTime.text = endDate.dayOfWeekToChineseValue().toString()
            }
        })
        viewBinding.tvStartDate.text = startDate.format("yyyy年MM月dd日").toString()
        viewBinding.tvStartTime.text = startDate.dayOfWeekToChineseValue().toString()
        // The end labels are set here because this path never calls calculateEndDateTime, which is
        // what refreshes them on the start side.
        viewBinding.tvEndDate.text = endDate.format("yyyy年MM月dd日").toString()
        viewBinding.tvEndTime.text = endDate.dayOfWeekToChineseValue().toString()
    }

    private fun initYearList() {
        // Clearing first means repeated calls do not duplicate years.
        yearList.clear()
        val min = minDate.time.year
        val max = maxDate.time.year
        for (i in min..max) {
            yearList.add(i)
        }
    }

    /**
     * month must be 1..12, or LocalDate.of throws DateTimeException. For example, (2024, 2) is a
     * leap year and gives 29 days, while (2023, 2) gives 28.
     */
    private fun initDayList(year: Int, month: Int) {
        dayList.clear()
        // 根据 年、月 获取当月的天数
        val date = LocalDate.of(year, month, 1)
        // Month.length takes the leap-year flag, so only February varies by year. April always
        // gives 30.
        val maxDay: Int = date.month.length(date.isLeapYear)
        dayList.addAll(1..maxDay)
    }
}
