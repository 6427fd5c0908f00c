/*
 * Edits an existing task: reads it from the fragment arguments, copies it into the input views and
 * the EditTaskViewModel, keeps the view model and the views in step, and saves through the view
 * model. getBundleData must run first, because it sets isRepeatTask and currentTimeNode.
 * initViewClick then wires the LiveData observers, the text listeners and the click handlers, and
 * many handlers are separate action classes that are given this fragment. onFirstUserVisible fills
 * views and view model from detail and adds the save button. saveTask calls editTask, broadcasts
 * the date to jump to and returns a result to the calling activity.
 */
package com.frame.daily.ui

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorvilin.base.frame.easyrouter.IntentBuilder
import com.dorvilin.base.utils.ToastUtils
import com.dorvilin.router.XRouterHome
import com.dorvilin.ui.factory.ViewTools
import com.frame.common.bean.SelectRepeatModel
import com.frame.common.bean.toLocalDate
import com.frame.common.bean.toTimeNode
import com.frame.common.event.EventSkipTaskDate
import com.frame.common.ext.clickWithTrigger
import com.frame.common.ext.fastAdapter
import com.frame.common.ext.tryLaunch
import com.frame.common.ext.viewBindings
import com.frame.common.ui.dialog.TripleConfirmDialog
import com.frame.common.ui.fragment.FragmentCommon
import com.frame.daily.R
import com.frame.daily.REMIND_LIST
import com.frame.daily.bean.TaskData
import com.frame.daily.databinding.ScheduleFragmentEditTaskBinding
import com.frame.daily.ui.viewmodel.EditTaskViewModel
import com.jeremyliao.liveeventbus.LiveEventBus

@Route(path = "/schedule/fragment_edit_task")
class FragmentEditTask : FragmentCommon() {

    val viewBinding by viewBindings<ScheduleFragmentEditTaskBinding>()
    val viewModel: EditTaskViewModel by viewModels()

    /**
     * Task being edited, read from the "detail" argument; it stays null when the argument is
     * absent.
     */
    var detail: TaskData? = null
    override fun getBundleData(bundle: Bundle?) {
        super.getBundleData(bundle)
        detail = bundle?.getParcelable("detail")
        // Only a repeater of exactly "0" marks a one-off task; a null detail or null repeater
        // becomes "", which differs from "0", so that case counts as repeating.
        viewModel.isRepeatTask = (detail?.repeater ?: "") != "0"
        viewModel.currentTimeNode = (bundle?.getString("current") ?: "").toLocalDate().toTimeNode()

    }

    override fun bindRootView(context: Context): View {
        return viewBinding.root
    }

    /**
     * Repeating tasks get two delete choices (only this occurrence, or this and later ones), each
     * as its own action object; a one-off task gets a single confirm action.
     */
    private fun deleteTask() {
        if (viewModel.isRepeatTask) {
            val del1 = DeleteCurrentTaskAction(this)
            val del2 = DeleteLaterTaskAction(this)

            TripleConfirmDialog(
                "将要删除一个重复日程",
                R.drawable.popup_icon_deletemulti,
                "仅删除本次",
                del1,
                "删除本次及以后",
                del2
            ).show(this)

        } else {
            val del1 = DeleteLaterTaskAltAction(this)

            TripleConfirmDialog(
                "将要删除一个单次不重复日程",
                R.drawable.popup_icon_deletesignle,
                "确认删除",
                del1
            ).show(this)

        }
    }

    /**
     * Runs before onFirstUserVisible, so the labels set here from the view model show its state at
     * wiring time, before detail is copied in.
     */
    override fun initViewClick() {
        super.initViewClick()
        viewBinding.rbDelete.clickWithTrigger {
            deleteTask()
        }

        viewBinding.tvQuickInput.clickWithTrigger(block = TagClick(this))

        viewBinding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Every edit pushes the whole content to the view model; a null Editable becomes
                // "".
                viewModel.setTaskInfo(s?.toString() ?: "")
            }

        })
        viewModel.timeRange.observe(this) {
            val start = it.first.format("yyyy年MM月dd日")
            val end = it.second.format("yyyy年MM月dd日")
            // allDay is read at the moment timeRange emits, so toggling all-day alone does not
            // reformat the dates. In all-day mode the time views keep their old text and are only
            // hidden by the allDay observer.
            if (viewModel.allDay.value == true) {
                viewBinding.tvStartDate.text = start + " " + it.first.dayOfWeekToChineseValue()
                viewBinding.tvEndDate.text = end + " " + it.second.dayOfWeekToChineseValue()
            } else {
                viewBinding.tvStartDate.text = start + " " + it.first.dayOfWeekToChineseValue()
                viewBinding.tvStartTime.text = "${it.first.format("HH:mm")}"
                viewBinding.tvEndDate.text = end + " " + it.second.dayOfWeekToChineseValue()
                viewBinding.tvEndTime.text = "${it.second.format("HH:mm")}"
            }

            // The formatted dates are compared, not the instants, so 09:00 to 18:00 on one day
            // keeps the repeat row, while 22:00 to 01:00 the next day hides it and resets
            // repeatModel to None.
            if (start != end) {
                //重复日程不能选择超过一天的日程
                ViewTools.GONE(viewBinding.llRepeat)
                viewModel.repeatModel.value = SelectRepeatModel.None()
            } else {
                ViewTools.VISIBLE(viewBinding.llRepeat)
            }
        }
        viewModel.allDay.observe(this) {

            // The switch mirrors the LiveData; its own listener below sends user changes back
            // through setAllDay.
            viewBinding.switchAllDay.isChecked = it
            if (it) {
                ViewTools.GONE(viewBinding.tvEndTime)
                ViewTools.GONE(viewBinding.tvStartTime)
            } else {
                ViewTools.VISIBLE(viewBinding.tvEndTime)
                ViewTools.VISIBLE(viewBinding.tvStartTime)
            }
        }

        viewBinding.switchAllDay.setOnCheckedChangeListener(object :
            CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                viewModel.setAllDay((isChecked))
            }
        })

        viewBinding.llAllDay.clickWithTrigger {
            // Tapping the whole row toggles based on the switch's current state but goes through
            // the view model, so the allDay observer updates the switch.
            viewModel.setAllDay(!viewBinding.switchAllDay.isChecked)
        }

        viewBinding.llStart.clickWithTrigger(block = TimeRangeClick(this))

        viewBinding.llEnd.clickWithTrigger(block = TimeRangeClickListener(this))

        viewBinding.etAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.address = s.toString()
            }

        })

        // A null repeat model clears the label instead of keeping the previous text.
        viewModel.repeatModel.observe(this) {
            if (it != null) {
                viewBinding.tvRepeat.text = it.detailDescribeText
            } else {
                viewBinding.tvRepeat.text = ""
            }

        }
        viewBinding.llRepeat.clickWithTrigger(block = RepeatClick(this))

        // The assignee label is computed once here from the current selectRole.
        if (XRouterHome.getUserService().isMe(viewModel.selectRole.roleId)) {
            viewBinding.tvWatch.text = "指派给自己"
        } else {
            viewBinding.tvWatch.text = "指派给" + viewModel.selectRole.roleName
        }

        viewBinding.llWatch.clickWithTrigger(block = AssignTaskRoleClick(this))

        // selectRemind indexes remindList, and the label joins the two parts of the chosen pair.
        viewBinding.tvRemind.text = viewModel.remindList[viewModel.selectRemind].let {
            it.first + it.second
        }
        viewBinding.llRemind.clickWithTrigger(block = RemindClick(this))
        viewBinding.llVisible.clickWithTrigger(block = VisibleRoleClick(this))
        // Six-column grid whose adapter gets a list copied from selectVisibleRole at this point.
        viewBinding.rvItems.fastAdapter(viewModel.selectVisibleRole.toMutableList<Any>(), GridLayoutManager(activityCommon(), 6), RoleAdapterSetup)
    }


    override fun onFirstUserVisible() {

        // Without a detail nothing is prefilled; only the save button below is added.
        detail?.let {
            viewBinding.etInput.setText(it.taskContent)
            // Puts the cursor at the end of the text; null content gives position 0.
            viewBinding.etInput.setSelection(it.taskContent?.length ?: 0)
            viewModel.setTaskInfo(it.taskContent ?: "")
            viewModel.setDateTimeRange(it.taskBeginTimeNode(), it.taskEndTimeNode())
            viewModel.setAllDay(it.isOpenAllDay)
            viewBinding.etAddress.setText(it.taskAddress)
            viewBinding.etAddress.setSelection(it.taskAddress?.length ?: 0)
            viewModel.address = it.taskAddress ?: ""
            // postValue delivers the repeat model on a later main-thread pass, not inside this
            // call.
            viewModel.repeatModel.postValue(it.repeatModel)
            viewModel.selectRole = XRouterHome.getUserService().queryFamilyUser(it.assignToRoleId).familyRole
            // indexOf gives -1 when mentionSetting is not a REMIND_LIST key, and the check below
            // clamps that to the first entry.
            viewModel.selectRemind = REMIND_LIST.keys.indexOf(it.mentionSetting)
            if (viewModel.selectRemind < 0) {
                viewModel.selectRemind = 0
            }
            // toHashSet drops duplicate ids, and the contains check skips a role already in the
            // selection.
            it.viewRoleIds?.toHashSet()?.forEach { userId->
                XRouterHome.getUserService().queryFamilyUser(userId.toString()).familyRole.let { role->
                    if (!viewModel.selectVisibleRole.contains(role)){
                        viewModel.selectVisibleRole.add(role)
                    }
                }
            }
        }
        // Saving starts only when checkSaveState returns true; otherwise the tap does nothing
        // here.
        activityCommon().simpleTitleBar?.addRightTextView("保存", textColor = R.color.xb_app_common_color) {
            if (viewModel.checkSaveState()) {
                saveTask()
            }
        }
        super.onFirstUserVisible()
        // Runs after the base call so keyboard handling is enabled on the title bar's immersion
        // setup.
        activityCommon().simpleTitleBar?.immersionBar?.keyboardEnable(true)?.init()

    }

    private fun saveTask() {
        lifecycleScope.tryLaunch {
            showLoading(false)
            // An absent detail sends an empty task id. A null result skips the event, the toast
            // and the activity result.
            viewModel.editTask(detail?.taskId ?: "")?.let {

                LiveEventBus.get(EventSkipTaskDate::class.java)
                    .post(EventSkipTaskDate(it.jumpDateTimeNode().format()))
                ToastUtils.get().shortToast("修改成功")
                IntentBuilder.builder(activityCommon())
                    .with("edit", "edit")
                    .setResult()

            }
            // Reached once editTask returns, whether its result was null or not, so the loading
            // view is closed in both cases.
            dismissLoading()
        }
    }

    /**
     * The title bar is shown with a back button and a fixed title; it also holds the save text
     * added in onFirstUserVisible.
     */
    override fun isShowTitleBar(): Boolean {
        return true
    }

    override fun bindTitleBarText(): String {
        return "编辑日程"
    }

    override fun isShowTitleBarBack(): Boolean {
        return true
    }
}
