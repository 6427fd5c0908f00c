/*
 * Runs the add-schedule form. The bundle seeds the view model's time range and an optional
 * prefilled text, then each input row writes into AddTaskViewModel while LiveData observers redraw
 * the dates, the all-day state and the repeat text. The date, time, repeat, assignee, reminder and
 * visible-member rows each open a picker whose callback stores the choice in the view model.
 * Choosing a new assignee resets the visible members to the current user plus that assignee. The
 * title-bar save action checks the view model, creates the task in a coroutine, posts the task's
 * jump date on the event bus and sets a result for the caller.
 */
package com.frame.daily.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorvilin.base.frame.easyrouter.IntentBuilder
import com.dorvilin.base.utils.ToastUtils
import com.dorvilin.router.XRouterHome
import com.dorvilin.router.XRouterSchedule
import com.frame.common.bean.SelectRepeatModel
import com.frame.common.bean.TimeNode
import com.frame.common.bean.toLocalDate
import com.frame.common.bean.toTimeNode
import com.frame.common.event.EventSkipTaskDate
import com.frame.common.ext.clickWithTrigger
import com.frame.common.ext.fastAdapter
import com.frame.common.ext.tryLaunch
import com.frame.common.ext.viewBindings
import com.frame.common.ext.visibleOrGone
import com.frame.common.ui.dialog.SelectDateSpaceDialog
import com.frame.common.ui.dialog.SelectDateTimeSpaceDialog
import com.frame.common.ui.dialog.SelectFamilyRoleDialog
import com.frame.common.ui.dialog.SelectFastTagDialog
import com.frame.common.ui.dialog.SingleSelectDialog
import com.frame.common.ui.fragment.FragmentCommon
import com.frame.daily.R
import com.frame.daily.databinding.ScheduleFragmentAddTaskBinding
import com.frame.daily.ui.viewmodel.AddTaskViewModel
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 添加日程：bundle 中 current 为默认日期（yyyy-MM-dd），content 为预填内容
 */
@Route(path = "/schedule/fragment_add_task")
class FragmentAddTask : FragmentCommon() {

    private val viewBinding by viewBindings<ScheduleFragmentAddTaskBinding>()
    private val viewModel: AddTaskViewModel by viewModels()
    /**
     * Holds the prefilled text from the bundle until onFirstUserVisible writes it into the input
     * field; an empty string means nothing is written.
     */
    private var content = ""

    override fun getBundleData(bundle: Bundle?) {
        super.getBundleData(bundle)
        // initTimeRange swaps the timeRange LiveData, so it runs before anything observes it.
        viewModel.initTimeRange((bundle?.getString("current") ?: "").toLocalDate().toTimeNode())
        content = bundle?.getString("content") ?: ""
    }

    override fun bindRootView(context: Context): View = viewBinding.root

    override fun initViewClick() {
        super.initViewClick()
        // Every edit pushes the whole text to the view model, and a null Editable becomes an empty
        // string.
        viewBinding.etInput.doAfterTextChanged { viewModel.setTaskInfo(it?.toString() ?: "") }
        viewBinding.etAddress.doAfterTextChanged { viewModel.address = it?.toString() ?: "" }
        // A picked quick tag replaces the input text rather than appending to it, and the text
        // watcher above then copies it into the view model.
        viewBinding.tvQuickInput.clickWithTrigger {
            SelectFastTagDialog().show(this) { setContent(it) }
        }
        // Both ends use the same day-only pattern, so comparing the two strings tells whether the
        // range spans more than one calendar day. A start and end on the same date keep the repeat
        // row; an end on the next day hides it.
        viewModel.timeRange.observe(this) {
            val start = it.first.format("yyyy年MM月dd日")
            val end = it.second.format("yyyy年MM月dd日")
            viewBinding.tvStartDate.text = start + " " + it.first.dayOfWeekToChineseValue()
            viewBinding.tvStartTime.text = it.first.format("HH:mm")
            viewBinding.tvEndDate.text = end + " " + it.second.dayOfWeekToChineseValue()
            viewBinding.tvEndTime.text = it.second.format("HH:mm")
            // 重复日程不能选择超过一天的日程
            if (start != end) viewModel.repeatModel.value = SelectRepeatModel.None()
            viewBinding.llRepeat.visibleOrGone(start == end)
        }
        // In all-day mode only the dates show and both time fields are hidden.
        viewModel.allDay.observe(this) {
            viewBinding.switchAllDay.isChecked = it
            viewBinding.tvStartTime.visibleOrGone(!it)
            viewBinding.tvEndTime.visibleOrGone(!it)
        }
        // The switch and its whole row both go through setAllDay. The row click passes the
        // opposite of the switch's current state, and the observer above then sets the switch to
        // match.
        viewBinding.switchAllDay.setOnCheckedChangeListener { _, isChecked -> viewModel.setAllDay(isChecked) }
        viewBinding.llAllDay.clickWithTrigger { viewModel.setAllDay(!viewBinding.switchAllDay.isChecked) }
        // The start row opens the picker on its left side and the end row on its right, in either
        // all-day or timed mode.
        viewBinding.llStart.clickWithTrigger { selectTimeRange(true) }
        viewBinding.llEnd.clickWithTrigger { selectTimeRange(false) }

        // A null repeat model shows empty text.
        viewModel.repeatModel.observe(this) { viewBinding.tvRepeat.text = it?.detailDescribeText ?: "" }
        viewBinding.llRepeat.clickWithTrigger {
            // The current repeat model goes to the selector as its starting value. Only a
            // successful result carrying a "repeat" extra replaces it.
            XRouterSchedule.selectRepeat().withParcelable("repeat", viewModel.repeatModel.value)
                .navigation(activityCommon()) {
                    if (it.isSuccess("repeat")) viewModel.repeatModel.value = it.data.getParcelableExtra("repeat")
                }
        }

        // Sets the assignee label once at setup; it is set again after each assignee choice.
        setWatchText()
        viewBinding.llWatch.clickWithTrigger {
            // The dialog gets the current assignee as its preselection.
            SelectFamilyRoleDialog("选择被指派人").selectOneTaskRole(this, viewModel.selectRole) { role ->
                viewModel.selectRole = role
                setWatchText()
                // 可见成员重置为自己和被指派人
                viewModel.selectVisibleRole.clear()
                viewModel.selectVisibleRole.addAll(alwaysVisibleRoles())
                setVisibleRoles()
            }
        }

        // The label joins the option's first and second parts at the stored index, while the
        // dialog lists only the first parts.
        viewBinding.tvRemind.text = viewModel.remindList[viewModel.selectRemind].let { it.first + it.second }
        viewBinding.llRemind.clickWithTrigger {
            SingleSelectDialog("选择提醒时间", viewModel.selectRemind)
                .show(this, viewModel.remindList.map { it.first }) { index ->
                    viewModel.selectRemind = index
                    viewBinding.tvRemind.text = viewModel.remindList[index].let { it.first + it.second }
                }
        }

        // The always-visible roles go to the dialog separately and are removed from the
        // preselection, so only the extra members show as picked. The callback's list then
        // replaces selectVisibleRole as a whole.
        viewBinding.llVisible.clickWithTrigger {
            val always = alwaysVisibleRoles()
            SelectFamilyRoleDialog("对TA可见").selectMoreTaskRole(
                this, viewModel.selectVisibleRole.filter { !always.contains(it) }, always
            ) {
                viewModel.selectVisibleRole.clear()
                viewModel.selectVisibleRole.addAll(it)
                setVisibleRoles()
            }
        }
        // Draws the initial member grid from whatever selectVisibleRole holds at setup.
        setVisibleRoles()
    }

    override fun onFirstUserVisible() {
        // The save text is added to the host activity's title bar. A tap does nothing unless
        // checkSaveState passes.
        activityCommon().simpleTitleBar?.addRightTextView("保存", textColor = R.color.xb_app_common_color) {
            if (viewModel.checkSaveState()) {
                saveTask()
            }
        }
        super.onFirstUserVisible()
        // The prefilled text goes through setContent, which puts the cursor at the end and lets
        // the watcher copy the text into the view model.
        if (content.isNotEmpty()) setContent(content)
        // Lets the immersion bar adjust for the soft keyboard so the form inputs stay usable while
        // typing.
        activityCommon().simpleTitleBar?.immersionBar?.keyboardEnable(true)?.init()
    }

    private fun setContent(text: String) {
        viewBinding.etInput.setText(text)
        // Places the cursor after the last character, so a 5-character text gets selection index
        // 5.
        viewBinding.etInput.setSelection(text.length)
    }

    private fun setWatchText() {
        // Shows the "assigned to self" text when the selected role id is the current user's,
        // otherwise "assigned to" followed by the role name.
        viewBinding.tvWatch.text = if (XRouterHome.getUserService().isMe(viewModel.selectRole.roleId)) {
            "指派给自己"
        } else {
            "指派给" + viewModel.selectRole.roleName
        }
    }

    /**
     * Starts with the current user's role and adds the assignee only when its roleId differs.
     * Assigning to oneself therefore gives a one-item list, not a duplicate.
     */
    private fun alwaysVisibleRoles() = mutableListOf(XRouterHome.getUserService().myRole).apply {
        if (viewModel.selectRole.roleId != first().roleId) add(viewModel.selectRole)
    }

    private fun setVisibleRoles() {
        // Rebuilds the grid from a copy of selectVisibleRole, six roles per row.
        viewBinding.rvItems.fastAdapter(
            viewModel.selectVisibleRole.toMutableList<Any>(),
            GridLayoutManager(activityCommon(), 6),
            RoleAdapterSetup
        )
    }

    /**
     * 全天时只选日期（整天），否则选日期和时间
     */
    private fun selectTimeRange(left: Boolean) {
        // If no range is set yet, both ends start from the current moment.
        val (start, end) = viewModel.timeRange.value ?: Pair(TimeNode.now(), TimeNode.now())
        if (viewBinding.switchAllDay.isChecked) {
            // All-day picks are widened to whole days: the start's hour and minute become 00:00
            // and the end's become 23:59. Picking a single day gives 00:00 to 23:59 on that date.
            val callback = { first: TimeNode, second: TimeNode ->
                viewModel.setDateTimeRange(
                    first.time.withHour(0).withMinute(0).toTimeNode(),
                    second.time.withHour(23).withMinute(59).toTimeNode()
                )
            }
            val dialog = SelectDateSpaceDialog(start, end)
            if (left) dialog.showLeft(this, callback) else dialog.showRight(this, callback)
        } else {
            // In timed mode the chosen start and end go straight to setDateTimeRange.
            val dialog = SelectDateTimeSpaceDialog(start, end)
            if (left) dialog.showLeft(this, viewModel::setDateTimeRange) else dialog.showRight(this, viewModel::setDateTimeRange)
        }
    }

    private fun saveTask() {
        // The loading indicator brackets the create call. A null result from createTask skips the
        // event, the toast and the result, so only a created task reports back.
        lifecycleScope.tryLaunch {
            showLoading(false)
            viewModel.createTask()?.let {
                // A listening calendar, such as the schedule tab, scrolls to this date when the
                // event arrives.
                LiveEventBus.get(EventSkipTaskDate::class.java)
                    .post(EventSkipTaskDate(it.jumpDateTimeNode().format()))
                ToastUtils.get().shortToast("添加成功")
                IntentBuilder.builder(activityCommon()).setResult()
            }
            dismissLoading()
        }
    }

    override fun isShowTitleBar(): Boolean = true

    override fun bindTitleBarText(): String = "添加日程"

    override fun isShowTitleBarBack(): Boolean = true
}
