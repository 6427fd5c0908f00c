/*
 * A fragment, reached through a router path, where the user picks how a task repeats and sends the
 * choice back to the caller. It starts from a SelectRepeatModel read from the arguments, and each
 * row click replaces that model. Some rows replace it at once; the week, two-week and month rows
 * first open a multi-select dialog. After every change, refreshUI redraws the rows to match the
 * model's type. A Save action in the title bar returns the current model as the screen result, so
 * getBundleData must run before any click or visibility callback touches the lateinit field.
 */
package com.frame.daily.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorvilin.base.frame.easyrouter.IntentBuilder
import com.frame.common.bean.SelectRepeatModel
import com.frame.common.ext.ViewBindingLazy
import com.frame.common.ext.clickWithTrigger
import com.frame.common.ui.dialog.RepeatValue
import com.frame.common.ui.dialog.SelectRepeatTimeDialog
import com.frame.common.ui.fragment.FragmentCommon
import com.frame.daily.R
import com.frame.daily.databinding.ScheduleFragmentSelectRepeatBinding

@Route(path = "/schedule/fragment_select_repeat")
class FragmentTaskSelectRepeat: FragmentCommon() {

    /**
     * Set in getBundleData and then only ever replaced with a new instance, never mutated in
     * place; reading it before getBundleData throws UninitializedPropertyAccessException.
     */
    lateinit var selectRepeat: SelectRepeatModel

    /**
     * Inflated from layoutInflater on first access, which is the bindRootView call, so later reads
     * reuse the same view tree.
     */
    private val viewBinding: ScheduleFragmentSelectRepeatBinding by ViewBindingLazy(ScheduleFragmentSelectRepeatBinding::class) { layoutInflater }

    override fun getBundleData(bundle: Bundle?) {
        super.getBundleData(bundle)
        // A missing bundle or a missing "repeat" key falls back to None, so the field is always
        // initialised once this returns.
        selectRepeat = bundle?.getParcelable("repeat") ?: SelectRepeatModel.None()
    }

    override fun bindRootView(context: Context): View {
        return viewBinding.root
    }

    override fun initViewClick() {
        super.initViewClick()
        viewBinding.llNone.clickWithTrigger {
            // None, Day and Year need no extra choices, so these rows swap the model and redraw
            // straight away.
            selectRepeat = SelectRepeatModel.None()
            refreshUI()
        }
        viewBinding.llDay.clickWithTrigger {
            selectRepeat = SelectRepeatModel.Day()
            refreshUI()
        }
        viewBinding.llWeek.clickWithTrigger {
            // Seven labels, so the dialog returns indices 0 to 6 in this order.
            val list = ArrayList<RepeatValue>()
            list.add(RepeatValue("每周一"))
            list.add(RepeatValue("每周二"))
            list.add(RepeatValue("每周三"))
            list.add(RepeatValue("每周四"))
            list.add(RepeatValue("每周五"))
            list.add(RepeatValue("每周六"))
            list.add(RepeatValue("每周日"))
            // The dialog works with zero-based indices, the model keeps one-based times
            SelectRepeatTimeDialog(data = list, select = selectRepeat.times.map { it - 1 }.toMutableList()).show(this) {
                // An empty result keeps the previous model. Picking the first and third labels
                // returns [0, 2], which is stored as times [1, 3].
                if (it.isNotEmpty()) {
                    selectRepeat = SelectRepeatModel.Week(list = it.map { it + 1 }.toMutableList())
                    refreshUI()
                }
            }
        }
        viewBinding.llTwoWeek.clickWithTrigger {
            val list = ArrayList<RepeatValue>()
            list.add(RepeatValue("每两周的周一"))
            list.add(RepeatValue("每两周的周二"))
            list.add(RepeatValue("每两周的周三"))
            list.add(RepeatValue("每两周的周四"))
            list.add(RepeatValue("每两周的周五"))
            list.add(RepeatValue("每两周的周六"))
            list.add(RepeatValue("每两周的周日"))
            // The preselection comes from selectRepeat.times whatever the current type is, so a
            // weekly choice appears ticked here too.
            SelectRepeatTimeDialog(title = "选择重复时间(可多选/从第一次那周起算)", data = list, select = selectRepeat.times.map { it - 1 }.toMutableList()).show(this) {
                if (it.isNotEmpty()) {
                    selectRepeat = SelectRepeatModel.WeekTwo(list = it.map { it + 1 }.toMutableList())
                    refreshUI()
                }
            }
        }
        viewBinding.llMonth.clickWithTrigger {
            SelectRepeatTimeDialog(
                data = (1..31).map {
                    RepeatValue("每月${it}日")
                }.toMutableList()
            ).show(this) {
                if (it.isNotEmpty()) {
                    selectRepeat = SelectRepeatModel.Month(list = it.map { it + 1 }.toMutableList())
                    refreshUI()
                }
            }
        }
        viewBinding.llYear.clickWithTrigger {
            selectRepeat = SelectRepeatModel.Year()
            refreshUI()
        }
    }

    override fun bindTitleBarText(): String = "重复发生"

    override fun isShowTitleBar(): Boolean = true

    override fun isShowTitleBarBack(): Boolean = true

    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        // The button is added only on first visibility. Its callback reads selectRepeat when
        // tapped, so it returns the latest choice under the same "repeat" key that getBundleData
        // reads.
        activityCommon().simpleTitleBar?.addRightTextView("保存", textColor = R.color.xb_app_common_color) {
            IntentBuilder.builder(activityCommon()).with("repeat", selectRepeat).setResult()
        }
        // Draws the model that came from the arguments before the user changes anything.
        refreshUI()
    }

    // Types: 0 none, 1 day, 2 week, 3 month, 4 year, 5 every two weeks
    fun refreshUI() {
        // Each branch writes all six indicators, so exactly one is selected. It also writes all
        // three description texts, so stale text from an earlier type is cleared. Day and Year
        // have no description view. A type outside 0 to 5 matches no branch and leaves the views
        // unchanged.
        when(selectRepeat.type) {
            0 -> {
                viewBinding.givNone.isSelected = true
                viewBinding.givDay.isSelected = false
                viewBinding.givWeek.isSelected = false
                viewBinding.givMonth.isSelected = false
                viewBinding.givYear.isSelected = false
                viewBinding.givTwoWeek.isSelected = false
                viewBinding.tvWeek.text = ""
                viewBinding.tvMonth.text = ""
                viewBinding.tvTwoWeek.text = ""
            }
            1 -> {
                viewBinding.givNone.isSelected = false
                viewBinding.givDay.isSelected = true
                viewBinding.givWeek.isSelected = false
                viewBinding.givMonth.isSelected = false
                viewBinding.givYear.isSelected = false
                viewBinding.givTwoWeek.isSelected = false
                viewBinding.tvWeek.text = ""
                viewBinding.tvMonth.text = ""
                viewBinding.tvTwoWeek.text = ""
            }
            2 -> {
                viewBinding.givNone.isSelected = false
                viewBinding.givDay.isSelected = false
                viewBinding.givWeek.isSelected = true
                viewBinding.givMonth.isSelected = false
                viewBinding.givYear.isSelected = false
                viewBinding.givTwoWeek.isSelected = false
                viewBinding.tvWeek.text = selectRepeat.selectRepeatPageDescribeText
                viewBinding.tvMonth.text = ""
                viewBinding.tvTwoWeek.text = ""
            }
            3 -> {
                viewBinding.givNone.isSelected = false
                viewBinding.givDay.isSelected = false
                viewBinding.givWeek.isSelected = false
                viewBinding.givMonth.isSelected = true
                viewBinding.givYear.isSelected = false
                viewBinding.givTwoWeek.isSelected = false
                viewBinding.tvWeek.text = ""
                viewBinding.tvMonth.text = selectRepeat.selectRepeatPageDescribeText
                viewBinding.tvTwoWeek.text = ""
            }
            4 -> {
                viewBinding.givNone.isSelected = false
                viewBinding.givDay.isSelected = false
                viewBinding.givWeek.isSelected = false
                viewBinding.givMonth.isSelected = false
                viewBinding.givYear.isSelected = true
                viewBinding.givTwoWeek.isSelected = false
                viewBinding.tvWeek.text = ""
                viewBinding.tvMonth.text = ""
                viewBinding.tvTwoWeek.text = ""
            }
            5 -> {
                viewBinding.givNone.isSelected = false
                viewBinding.givDay.isSelected = false
                viewBinding.givWeek.isSelected = false
                viewBinding.givMonth.isSelected = false
                viewBinding.givYear.isSelected = false
                viewBinding.givTwoWeek.isSelected = true
                viewBinding.tvWeek.text = ""
                viewBinding.tvMonth.text = ""
                viewBinding.tvTwoWeek.text = selectRepeat.selectRepeatPageDescribeText
            }
        }
    }

}
