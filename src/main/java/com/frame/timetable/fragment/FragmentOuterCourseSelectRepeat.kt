/*
 * Lets the user choose how a course repeats: not at all, on chosen weekdays every week, or on
 * chosen weekdays every two weeks. The caller passes the starting value under "repeat". Each row
 * click replaces selectRepeat, and refreshUI redraws the three rows from it. The Save action in
 * the title bar returns the current value as the activity result under the same key. getBundleData
 * must run before the first refreshUI, because selectRepeat is lateinit.
 */
package com.frame.timetable.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorvilin.base.frame.easyrouter.IntentBuilder
import com.frame.common.bean.SelectRepeatModel
import com.frame.common.ext.clickWithTrigger
import com.frame.common.ext.viewBindings
import com.frame.common.ui.dialog.RepeatValue
import com.frame.common.ui.dialog.SelectRepeatTimeDialog
import com.frame.common.ui.fragment.FragmentCommon
import com.frame.timetable.R
import com.frame.timetable.databinding.TimetableFragmentSelectRepeatBinding

@Route(path = "/course/fragment_outer_course_select_repeat")
class FragmentOuterCourseSelectRepeat : FragmentCommon() {

    private val viewBinding by viewBindings<TimetableFragmentSelectRepeatBinding>()

    //参数
    private lateinit var selectRepeat: SelectRepeatModel


    override fun bindRootView(context: Context): View {
        return viewBinding.root
    }

    override fun getBundleData(bundle: Bundle?) {
        super.getBundleData(bundle)
        // A missing bundle or missing key falls back to None, so selectRepeat is set before any
        // click or refresh reads it.
        selectRepeat = bundle?.getParcelable("repeat") ?: SelectRepeatModel.None()
    }

    override fun isShowTitleBar(): Boolean = true

    override fun bindTitleBarText(): String = "重复发生"

    override fun isShowTitleBarBack(): Boolean = true

    override fun initViewClick() {
        super.initViewClick()

        //无
        viewBinding.llNone.clickWithTrigger {
            selectRepeat = SelectRepeatModel.None()
            refreshUI()
        }

        //每周
        viewBinding.llWeek.clickWithTrigger {
            val data = mutableListOf(
                RepeatValue("每周一"),
                RepeatValue("每周二"),
                RepeatValue("每周三"),
                RepeatValue("每周四"),
                RepeatValue("每周五"),
                RepeatValue("每周六"),
                RepeatValue("每周日"),
            )
            // Stored days are 1-based, while dialog positions are 0-based. For example, stored [1,
            // 3] preselects Monday and Wednesday at positions 0 and 2. The history is read from
            // whatever value is current, so days picked in the two-week row also show here.
            val history = selectRepeat.times.map { it - 1 }.toMutableList()
            SelectRepeatTimeDialog(
                data = data, select = history
            ).show(this) {
                // An empty selection keeps the previous value rather than storing a repeat with no
                // days.
                if (it.isEmpty()) return@show
                // Converts positions back to 1-based days: [0, 6] becomes [1, 7], meaning Monday
                // and Sunday.
                selectRepeat = SelectRepeatModel.Week(it.map { t -> t + 1 }.toMutableList())
                refreshUI()
            }
        }

        //每两周
        viewBinding.llTwoWeek.clickWithTrigger {
            val data = mutableListOf(
                RepeatValue("每两周的周一"),
                RepeatValue("每两周的周二"),
                RepeatValue("每两周的周三"),
                RepeatValue("每两周的周四"),
                RepeatValue("每两周的周五"),
                RepeatValue("每两周的周六"),
                RepeatValue("每两周的周日"),
            )
            // Uses the same 0-based conversion as the weekly row, so days chosen there are
            // preselected here too.
            val history = selectRepeat.times.map { it - 1 }.toMutableList()
            SelectRepeatTimeDialog(
                "选择重复时间(可多选/从第一次那周起算)",
                data = data,
                select = history
            ).show(this) {
                if (it.isEmpty()) return@show
                selectRepeat = SelectRepeatModel.WeekTwo(it.map { t -> t + 1 }.toMutableList())
                refreshUI()
            }
        }
    }

    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        activityCommon().simpleTitleBar?.apply {
            // The Save button is added on first visibility only, and it sends back whatever
            // selectRepeat holds when tapped.
            addRightTextView(
                "保存",
                textColor = R.color.xb_app_common_color
            ) {
                IntentBuilder.builder(activityCommon())
                    .with("repeat", selectRepeat)
                    .setResult()
            }
        }
        // Draws the initial state from the bundle value once the title bar is set up.
        refreshUI()
    }

    private fun refreshUI() {
        // Only type codes 0, 2 and 5 are handled; any other type leaves the rows exactly as they
        // were.
        when (selectRepeat.type) {
            0 -> {
                viewBinding.givNone.isSelected = true
                viewBinding.givWeek.isSelected = false
                viewBinding.givTwoWeek.isSelected = false

                viewBinding.tvWeek.text = ""
                viewBinding.tvTwoWeek.text = ""
            }
            2 -> {
                viewBinding.givNone.isSelected = false
                viewBinding.givWeek.isSelected = true
                viewBinding.givTwoWeek.isSelected = false

                // Only the selected row shows the model's description text; the other row is
                // cleared so no stale text remains.
                viewBinding.tvWeek.text = selectRepeat.selectRepeatPageDescribeText
                viewBinding.tvTwoWeek.text = ""
            }
            5 -> {
                viewBinding.givNone.isSelected = false
                viewBinding.givWeek.isSelected = false
                viewBinding.givTwoWeek.isSelected = true

                viewBinding.tvWeek.text = ""
                viewBinding.tvTwoWeek.text = selectRepeat.selectRepeatPageDescribeText
            }
        }
    }
}
