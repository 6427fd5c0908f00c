/*
 * A repeat-rule picker screen: the choices are none, daily, chosen weekdays, chosen days of the
 * month or yearly, plus an end date. The choice lives in selectRepeat. getBundleData seeds it from
 * the "repeat" argument. Each click handler replaces it, or for the end date mutates it, and then
 * redraws. onFirstUserVisible adds a Save button that hands the current model back to the calling
 * activity under the same "repeat" key. selectRepeat must be set by getBundleData before refreshUI
 * or any handler reads it.
 */
package com.frame.daily.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.dorvilin.base.frame.easyrouter.IntentBuilder
import com.frame.common.ext.clickWithTrigger
import com.frame.common.ext.viewBindings
import com.frame.common.ui.dialog.RepeatValue
import com.frame.common.ui.dialog.SelectDateDialog
import com.frame.common.ui.dialog.SelectRepeatTimeDialog
import com.frame.common.ui.fragment.FragmentCommon
import com.frame.daily.R
import com.frame.daily.bean.SelectRepeatModel
import com.frame.daily.databinding.ScheduleFragmentSelectRepeatBinding

class FragmentSelectRepeat : FragmentCommon() {

    val viewBinding by viewBindings<ScheduleFragmentSelectRepeatBinding>()
    /**
     * Current rule shown on screen and returned on save; lateinit, so it is only safe to read
     * after getBundleData has run.
     */
    private lateinit var selectRepeat: SelectRepeatModel

    override fun getBundleData(bundle: Bundle?) {
        super.getBundleData(bundle)
        // A null bundle or a missing "repeat" entry falls back to None, so the lateinit field is
        // always initialised here.
        selectRepeat = bundle?.getParcelable<SelectRepeatModel>("repeat") ?: SelectRepeatModel.None()
    }


    override fun bindTitleBarText(): String {
        return "重复发生"
    }

    override fun isShowTitleBar(): Boolean {
        return true
    }

    override fun isShowTitleBarBack(): Boolean {
        return true
    }


    override fun bindRootView(context: Context): View? {
        return viewBinding.root
    }

    override fun initViewClick() {
        super.initViewClick()
        //永不
        viewBinding.llNone.clickWithTrigger {
            selectRepeat = SelectRepeatModel.None()
            refreshUI()
        }
        //每天
        viewBinding.llDay.clickWithTrigger {
            selectRepeat = SelectRepeatModel.Day()
            refreshUI()
        }
        //每周
        viewBinding.llWeek.clickWithTrigger { _ ->
            val lists = mutableListOf<RepeatValue>().apply {
                add(RepeatValue("每周一"))
                add(RepeatValue("每周二"))
                add(RepeatValue("每周三"))
                add(RepeatValue("每周四"))
                add(RepeatValue("每周五"))
                add(RepeatValue("每周六"))
                add(RepeatValue("每周日"))
            }
            // The callback gives the picked entries as Ints, and each is shifted up by one. For
            // example, picking values 0 and 2 (Monday and Wednesday) stores Week([1, 3]).
            SelectRepeatTimeDialog(lists).show(this@FragmentSelectRepeat) { select ->
                if (select.isNotEmpty()) {
                    val list = arrayListOf<Int>().apply {
                        select.forEach {
                            //星期是1-7
                            add(it + 1)
                        }
                    }
                    selectRepeat = SelectRepeatModel.Week(list)
                    refreshUI()
                }
            }
        }
        //每月
        viewBinding.llMonth.clickWithTrigger {
            val lists = mutableListOf<RepeatValue>().apply {
                for (i in 1..31) {
                    add(RepeatValue("每月${i}日"))
                }
            }
            // Same shift as the weekly picker, mapping the 31 entries to days 1..31. For example,
            // value 30 becomes 31.
            SelectRepeatTimeDialog(lists).show(this@FragmentSelectRepeat) { select ->
                if (select.isNotEmpty()) {
                    val list = arrayListOf<Int>().apply {
                        select.forEach {
                            add(it + 1)
                        }
                    }
                    selectRepeat = SelectRepeatModel.Month(list)
                    refreshUI()
                }
            }
        }
        //每年
        viewBinding.llYear.clickWithTrigger {
            selectRepeat = SelectRepeatModel.Year()
            refreshUI()
        }
        //结束时间
        viewBinding.llEnd.clickWithTrigger {
            SelectDateDialog().show(this@FragmentSelectRepeat) {
                // The end date is written into the existing model rather than a new one, and only
                // tvEnd is redrawn here because the type and row selection are unchanged.
                selectRepeat.setEndTime(it.time.year, it.time.monthValue, it.time.dayOfMonth)
                viewBinding.tvEnd.text = selectRepeat.getEndTime()
            }
        }

    }

    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        // Tapping Save sets the activity result with the current model under "repeat", the key
        // getBundleData reads, so a caller can pass a saved rule back in to edit it.
        activityCommon().simpleTitleBar?.addRightTextView( "保存", 0, 0, R.color.xb_app_common_color) {
            IntentBuilder.builder(activityCommon()).with("repeat", selectRepeat).setResult()
        }
        // First full draw, done once the screen is visible and selectRepeat holds the bundle
        // value.
        refreshUI()
    }


    /**
     * Redraws from selectRepeat.type, where 0 to 4 select the None, Day, Week, Month and Year
     * rows. Every branch sets all five row flags, so exactly one row shows as selected. A type
     * outside 0 to 4 matches no branch and only refreshes tvEnd.
     */
    fun refreshUI() {
        viewBinding.tvEnd.text = selectRepeat.getEndTime()
        when (selectRepeat.type) {
            0 -> {
                viewBinding.givNone.isSelected = true
                viewBinding.givDay.isSelected = false
                viewBinding.givWeek.isSelected = false
                // tvWeek and tvMonth are cleared in every branch except their own, so a stale
                // description from an earlier choice does not linger.
                viewBinding.tvWeek.text = ""
                viewBinding.givMonth.isSelected = false
                viewBinding.tvMonth.text = ""
                viewBinding.givYear.isSelected = false
                //结束时间置灰
                viewBinding.llEnd.isEnabled = false
                viewBinding.ivEnd.setColorFilter(Color.parseColor("#999999"))
                viewBinding.tvEnd.setTextColor(Color.parseColor("#999999"))
                viewBinding.tvEndLable.setTextColor(Color.parseColor("#999999"))

            }
            1 -> {
                viewBinding.givNone.isSelected = false
                viewBinding.givDay.isSelected = true
                viewBinding.givWeek.isSelected = false
                viewBinding.tvWeek.text = ""
                viewBinding.givMonth.isSelected = false
                viewBinding.tvMonth.text = ""
                viewBinding.givYear.isSelected = false
                //结束时间取消置灰
                viewBinding.llEnd.isEnabled = true
                // #00999999 has zero alpha, so this filter leaves the icon effectively untinted,
                // undoing the grey set in the None branch.
                viewBinding.ivEnd.setColorFilter(Color.parseColor("#00999999"))
                viewBinding.tvEnd.setTextColor(Color.parseColor("#333333"))
                viewBinding.tvEndLable.setTextColor(Color.parseColor("#333333"))
            }
            2 -> {
                viewBinding.givNone.isSelected = false
                viewBinding.givDay.isSelected = false
                viewBinding.givWeek.isSelected = true
                // Only the active weekly or monthly row shows the model's description text.
                viewBinding.tvWeek.text = selectRepeat.getDescribeText()
                viewBinding.givMonth.isSelected = false
                viewBinding.tvMonth.text = ""
                viewBinding.givYear.isSelected = false
                //结束时间取消置灰
                viewBinding.llEnd.isEnabled = true
                viewBinding.ivEnd.setColorFilter(Color.parseColor("#00999999"))
                viewBinding.tvEnd.setTextColor(Color.parseColor("#333333"))
                viewBinding.tvEndLable.setTextColor(Color.parseColor("#333333"))
            }
            3 -> {
                viewBinding.givNone.isSelected = false
                viewBinding.givDay.isSelected = false
                viewBinding.givWeek.isSelected = false
                viewBinding.tvWeek.text = ""
                viewBinding.givMonth.isSelected = true
                viewBinding.tvMonth.text = selectRepeat.getDescribeText()
                viewBinding.givYear.isSelected = false
                //结束时间取消置灰
                viewBinding.llEnd.isEnabled = true
                viewBinding.ivEnd.setColorFilter(Color.parseColor("#00999999"))
                viewBinding.tvEnd.setTextColor(Color.parseColor("#333333"))
                viewBinding.tvEndLable.setTextColor(Color.parseColor("#333333"))
            }
            4 -> {
                viewBinding.givNone.isSelected = false
                viewBinding.givDay.isSelected = false
                viewBinding.givWeek.isSelected = false
                viewBinding.tvWeek.text = ""
                viewBinding.givMonth.isSelected = false
                viewBinding.tvMonth.text = ""
                viewBinding.givYear.isSelected = true
                //结束时间取消置灰
                viewBinding.llEnd.isEnabled = true
                viewBinding.ivEnd.setColorFilter(Color.parseColor("#00999999"))
                viewBinding.tvEnd.setTextColor(Color.parseColor("#333333"))
                viewBinding.tvEndLable.setTextColor(Color.parseColor("#333333"))
            }
        }
    }


}
