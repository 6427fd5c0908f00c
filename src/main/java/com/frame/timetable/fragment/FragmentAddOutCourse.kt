/*
 * Lets the user fill in and save a new outside-school course for one family role, with
 * AddOutCourseViewModel holding all form state. getBundleData seeds the view model.
 * onFirstUserVisible fills the header and the mention grid and puts a save action in the title
 * bar. initViewClick wires every row so that dialogs, text watchers and the repeat picker write
 * into view-model fields, and most labels are updated by hand to match. save validates, runs the
 * view model's save in the lifecycle scope, posts an EventSkipCourseDate for the matching role and
 * closes the page. Optional text fields can be collapsed into a snapshot row, which
 * refreshHideIcon keeps in step with the view model's hide flags.
 */
package com.frame.timetable.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorvilin.base.frame.easyrouter.OnActivityResultListener
import com.dorvilin.base.utils.ToastUtils
import com.dorvilin.router.XRouterCourse
import com.dorvilin.router.XRouterHome
import com.dorvilin.ui.factory.ViewTools
import com.frame.common.bean.RoleData
import com.frame.common.bean.SelectRepeatModel
import com.frame.common.event.EventSkipCourseDate
import com.frame.common.ext.ViewBindingLazy
import com.frame.common.ext.clickWithTrigger
import com.frame.common.ext.fastAdapter
import com.frame.common.ext.loadAvatar
import com.frame.common.ext.tryLaunch
import com.frame.common.ui.dialog.AddInfoDialog
import com.frame.common.ui.dialog.SelectCourseDialog
import com.frame.common.ui.dialog.SelectDateSpaceDialog
import com.frame.common.ui.dialog.SelectFamilyRoleDialog
import com.frame.common.ui.dialog.SelectTimeSpaceDialog
import com.frame.common.ui.dialog.SingleSelectDialog
import com.frame.common.ui.fragment.FragmentCommon
import com.frame.common.ui.provider.RoleProvider
import com.frame.timetable.R
import com.frame.timetable.databinding.FragmentOuterCourseDetailBinding
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 添加校外课程
 */

@Route(path = "/timetable/fragment_add_outcourse")
class FragmentAddOutCourse : FragmentCommon() {

    /**
     * The binding is inflated lazily from the fragment's layoutInflater on first access, and
     * bindRootView hands its root to the base class.
     */
    private val viewBinding: FragmentOuterCourseDetailBinding by ViewBindingLazy(FragmentOuterCourseDetailBinding::class) { layoutInflater }
    /**
     * Scoped to this fragment through viewModels(), so the form state lives in the fragment's
     * ViewModelStore rather than in the views.
     */
    private val viewModel: AddOutCourseViewModel by viewModels()

    override fun bindTitleBarText(): String? {
        return "添加校外课程"
    }


    override fun isShowTitleBarBack(): Boolean {
        return true
    }

    override fun isShowTitleBar(): Boolean {
        return true
    }

    override fun bindRootView(context: Context?): View {
        return viewBinding.root
    }

    /**
     * Each value is read from savedInstanceState and falls back to an empty string when the bundle
     * or the key is missing, so headPic, timetableId and roleName are never null in the view
     * model.
     */
    override fun getBundleData(savedInstanceState: Bundle?) {
        super.getBundleData(savedInstanceState)
        viewModel.headPic = savedInstanceState?.getString("headPic") ?: ""
        viewModel.timetableId = savedInstanceState?.getString("timetableId") ?: ""
        viewModel.roleName=savedInstanceState?.getString("roleName")?:""
    }

    /**
     * The bottom bar is hidden because saving goes through the title-bar action instead, and the
     * header and remind labels are filled from the view model's current values.
     */
    override fun onFirstUserVisible() {
        ViewTools.GONE(viewBinding.flBottom)
        activityCommon().simpleTitleBar?.addRightTextView(
            "保存",
            textColor = R.color.xb_app_common_color,
            click = {
                save()
            })

        viewBinding.civHeader.loadAvatar(viewModel.headPic)
        viewBinding.rbRoleName.text = viewModel.roleName
        viewBinding.tvUserName.text = viewModel.roleName + "的校外课表"
        // A null repeat model gives null text here; only the observer registered in initViewClick
        // maps null to the non-repeating label.
        viewBinding.tvRepeatModel.text = viewModel.repeatModel.value?.detailDescribeText
        viewBinding.tvRemindTime.text = viewModel.remindText

        // The grid gets a copy of mentionRoles, six columns wide, with RoleProvider rendering each
        // RoleData. The remind-user callback rebuilds the grid the same way after the list
        // changes.
        viewBinding.rvItems.fastAdapter(
            viewModel.mentionRoles.toMutableList<Any>(),
            GridLayoutManager(activity, 6)
        ) { it.register(RoleData::class.java, RoleProvider()) }
        super.onFirstUserVisible()

        // keyboardEnable(true) on the title bar's immersion bar keeps the form's input fields from
        // being covered by the soft keyboard, and init() applies the setting.
        activityCommon().simpleTitleBar?.immersionBar?.apply {
            keyboardEnable(true)
            init()
        }
    }

    override fun initViewClick() {
        super.initViewClick()
        viewBinding.llCourseName.clickWithTrigger {
            // Choosing an existing subject stores its subjectName, or an empty string if data is
            // null. Otherwise an AddInfoDialog asks for a new name, which is stored, shown, passed
            // to addSubject, and then the course dialog is dismissed.
            SelectCourseDialog().show(this, "O") { dialog, data, selected ->
                if (selected) {
                    viewModel.courseName = data?.subjectName ?: ""
                    viewBinding.tvCourseName.text = viewModel.courseName
                } else {
                    AddInfoDialog().show(this, "科目", 8) { addInfo ->
                        viewModel.courseName = addInfo
                        viewBinding.tvCourseName.text = viewModel.courseName
                        viewModel.addSubject(addInfo)
                        dialog?.dismiss()
                    }
                }
            }
        }

        // Each text field gets its own watcher that copies the full text into the view model after
        // every edit, so the model always holds what is on screen. beforeTextChanged and
        // onTextChanged do nothing.
        viewBinding.etInstitutionName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                viewModel.courseInstitution = editable?.toString() ?: ""
            }
        })
        // Closing a field marks it hidden, empties both the EditText and the model value, and lets
        // refreshHideIcon collapse it into the snapshot row. The other four optional fields below
        // repeat this pattern.
        viewBinding.ivCloseInstitution.clickWithTrigger {
            viewModel.hideJiGou = true
            viewBinding.etInstitutionName.setText("")
            viewModel.courseInstitution = ""
            refreshHideIcon()
        }
        // Tapping the field's snapshot chip only clears the hide flag. The field comes back empty
        // because closing it already cleared the text.
        viewBinding.llSnapShootJiGou.clickWithTrigger {
            viewModel.hideJiGou = false
            refreshHideIcon()
        }
        viewBinding.llTime.clickWithTrigger {
            // The dialog starts from the current begin and end times. On confirm it writes both
            // back and shows them as HH:mm, so a time of 9:05 shows as 09:05.
            SelectTimeSpaceDialog(viewModel.courseBeginTime, viewModel.courseEndTime).show(this) { start, end ->
                viewModel.courseBeginTime = start
                viewModel.courseEndTime = end
                viewBinding.tvStartTime.text = start.format("HH:mm")
                viewBinding.tvEndTime.text = end.format("HH:mm")
            }
        }
        // These initial labels are written once from the view model's times; after that, changes
        // arrive only through the dialog callback above.
        viewBinding.tvStartTime.text = viewModel.courseBeginTime.format("HH:mm").toString()
        viewBinding.tvEndTime.text = viewModel.courseEndTime.format("HH:mm").toString()

        // The observer is tied to the fragment's lifecycle and maps a null model to the
        // non-repeating label. Any write to repeatModel, including one from the picker below,
        // therefore refreshes the text.
        viewModel.repeatModel.observe(this, Observer<SelectRepeatModel> {
            if (it != null) {
                viewBinding.tvRepeatModel.text = it.detailDescribeText
            } else {
                viewBinding.tvRepeatModel.text = "不重复"
            }
        })
        viewBinding.llRepeat.clickWithTrigger {
            val repeatModel = viewModel.repeatModel.value

            // The current repeat model, which may be null, is passed under the key "repeat". The
            // result is applied only when the listener reports success for that key, and assigning
            // it to repeatModel lets the observer update the label.
            XRouterCourse.selectRepeat()
                .withParcelable("repeat", repeatModel)
                .navigation(activityCommon(), OnActivityResultListener {
                    if (it.isSuccess("repeat")) {
                        val data = it.data.getParcelableExtra<SelectRepeatModel>("repeat")
                        viewModel.repeatModel.value = data
                    }
                })
        }

        viewBinding.tvStartDate.clickWithTrigger {
            // Both date cells open the same range dialog, tvStartDate through showLeft and
            // tvEndDate through showRight. Whichever end is edited, the callback rewrites both
            // dates and both labels, each as a yyyy年MM月dd日 date followed by the weekday text.
            SelectDateSpaceDialog(viewModel.courseBeginDate, viewModel.courseEndDate).showLeft(this) { start, end ->
                viewModel.courseBeginDate = start
                viewModel.courseEndDate = end
                viewBinding.tvStartDate.text =
                    start.format("yyyy年MM月dd日") + " " + start.dayOfWeekToChineseValue()
                viewBinding.tvEndDate.text =
                    end.format("yyyy年MM月dd日") + " " + end.dayOfWeekToChineseValue()
            }
        }
        viewBinding.tvEndDate.clickWithTrigger {
            SelectDateSpaceDialog(viewModel.courseBeginDate, viewModel.courseEndDate).showRight(this) { start, end ->
                viewModel.courseBeginDate = start
                viewModel.courseEndDate = end
                viewBinding.tvStartDate.text =
                    start.format("yyyy年MM月dd日") + " " + start.dayOfWeekToChineseValue()
                viewBinding.tvEndDate.text =
                    end.format("yyyy年MM月dd日") + " " + end.dayOfWeekToChineseValue()
            }
        }

        // The initial date labels use the same format as the dialog callbacks, so a label looks
        // the same before and after a pick.
        viewBinding.tvStartDate.text =
            viewModel.courseBeginDate.format("yyyy年MM月dd日") + " " + viewModel.courseBeginDate.dayOfWeekToChineseValue()
        viewBinding.tvEndDate.text =
            viewModel.courseEndDate.format("yyyy年MM月dd日") + " " + viewModel.courseEndDate.dayOfWeekToChineseValue()

        // The current mentions are passed to the dialog, and the user's own role is passed as the
        // only entry of the disabled list.
        viewBinding.llRemindUser.clickWithTrigger {
            val mentionRoles = viewModel.mentionRoles
            val myRole = XRouterHome.getUserService().getMyRole()
            val disableList = mutableListOf<RoleData>().apply {
                add(myRole)
            }

            SelectFamilyRoleDialog(
                "提醒TA",
            )
                .selectMoreOutCourse(this, mentionRoles, disableList) {
                    // The list is replaced in place rather than reassigned, and the grid adapter
                    // is then rebuilt from a fresh copy of it.
                    viewModel.mentionRoles.clear()
                    viewModel.mentionRoles.addAll(it)
                    viewBinding.rvItems.fastAdapter(
                        viewModel.mentionRoles.toMutableList<Any>(),
                        GridLayoutManager(activity, 6)
                    ) { adapter -> adapter.register(RoleData::class.java, RoleProvider()) }
                }
        }
        viewBinding.llRemindTime.clickWithTrigger {
            // The options are the second element of each remindList pair, in order, so the chosen
            // index lines up with remindList. The label shows remindText, which is read back from
            // the view model after remindIndex changes.
            SingleSelectDialog("选择提醒时间", viewModel.remindIndex).show(
                this,
                viewModel.remindList.map { it.second }.toMutableList(),
            ) {
                viewModel.remindIndex = it
                viewBinding.tvRemindTime.text = viewModel.remindText
            }
        }

        viewBinding.etLeanTeacher.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                val toString = editable?.toString() ?: ""
                viewModel.leanTeacher = toString
            }
        })
        viewBinding.ivCloseLeanTeacher.clickWithTrigger {
            viewModel.hideLeanTeacher = true
            viewBinding.etLeanTeacher.setText("")
            viewModel.leanTeacher = ""
            refreshHideIcon()
        }
        viewBinding.llSnapShootLeanTeacher.clickWithTrigger {
            viewModel.hideLeanTeacher = false
            refreshHideIcon()
        }

        viewBinding.etClassTeacher.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                val toString = editable?.toString() ?: ""
                viewModel.classTeacher = toString
            }

        })
        viewBinding.ivCloseClassTeacher.clickWithTrigger {
            viewModel.hideClassTeacher = true
            viewBinding.etClassTeacher.setText("")
            viewModel.classTeacher = ""
            refreshHideIcon()
        }
        viewBinding.llSnapShootClassTeacher.clickWithTrigger {
            viewModel.hideClassTeacher = false
            refreshHideIcon()
        }

        viewBinding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                val toString = editable?.toString() ?: ""
                viewModel.tel = toString
            }
        })
        viewBinding.ivClosePhone.clickWithTrigger {
            viewModel.hidePhone = true
            viewBinding.etPhone.setText("")
            viewModel.tel = ""
            refreshHideIcon()
        }
        viewBinding.llSnapShootPhone.clickWithTrigger {
            viewModel.hidePhone = false
            refreshHideIcon()
        }

        viewBinding.etAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                val toString = editable?.toString() ?: ""
                viewModel.courseAddress = toString
            }
        })
        viewBinding.ivCloseAddress.clickWithTrigger {
            viewModel.hideAddress = true
            viewBinding.etAddress.setText("")
            viewModel.courseAddress = ""
            refreshHideIcon()
        }
        viewBinding.llSnapShootAddress.clickWithTrigger {
            viewModel.hideAddress = false
            refreshHideIcon()
        }
    }

    /**
     * Nothing happens unless checkSaveState passes. The first block given to tryLaunch dismisses
     * the loading indicator. A false result from save leaves the page open, and this method shows
     * no message for it.
     */
    private fun save() {
        if (viewModel.checkSaveState()) {
            lifecycleScope.tryLaunch({
                dismissLoading()
            }) {
                showLoading(false)
                // The Boolean result of the view model's save decides whether the event, the toast
                // and finish() happen.
                val success = viewModel.save()
                if (success) {
                    val userService = XRouterHome.getUserService()
                    val roleList = userService.roleList
                    // The event needs a roleId, which is found by matching roleName against the
                    // user service's role list. If no role matches, no event is posted, but the
                    // toast is still shown and the page is finished.
                    val role = roleList.firstOrNull { it.roleName == viewModel.roleName }
                    if (role != null) LiveEventBus.get(EventSkipCourseDate::class.java)
                        .post(EventSkipCourseDate(role.roleId, viewModel.jumpDate))
                    ToastUtils.get().shortToast("添加成功")
                    finish()
                }
                // Reached on both outcomes of save, so the loading indicator is dismissed even
                // when save returns false.
                dismissLoading()
            }
        }
    }

    // Hidden fields are collapsed into the snapshot row; the row shows only when at least one is hidden
    private fun refreshHideIcon() {
        // The flag starts false and becomes true as soon as any of the five hide flags is set. For
        // example, with only hidePhone true, llPhone is gone, llSnapShootPhone and llSnapShoot are
        // visible, and the other four field rows stay shown.
        var shouldShowSnapShoot = false
        if (viewModel.hideJiGou) {
            ViewTools.GONE(viewBinding.llInstitution)
            ViewTools.VISIBLE(viewBinding.llSnapShootJiGou)
            shouldShowSnapShoot = true
        } else {
            ViewTools.VISIBLE(viewBinding.llInstitution)
            ViewTools.GONE(viewBinding.llSnapShootJiGou)
        }

        if (viewModel.hideAddress) {
            ViewTools.GONE(viewBinding.llAddress)
            ViewTools.VISIBLE(viewBinding.llSnapShootAddress)
            shouldShowSnapShoot = true
        } else {
            ViewTools.VISIBLE(viewBinding.llAddress)
            ViewTools.GONE(viewBinding.llSnapShootAddress)
        }

        if (viewModel.hideLeanTeacher) {
            ViewTools.GONE(viewBinding.llLeanTeacher)
            ViewTools.VISIBLE(viewBinding.llSnapShootLeanTeacher)
            shouldShowSnapShoot = true
        } else {
            ViewTools.VISIBLE(viewBinding.llLeanTeacher)
            ViewTools.GONE(viewBinding.llSnapShootLeanTeacher)
        }

        if (viewModel.hideClassTeacher) {
            ViewTools.GONE(viewBinding.llClassTeacher)
            ViewTools.VISIBLE(viewBinding.llSnapShootClassTeacher)
            shouldShowSnapShoot = true
        } else {
            ViewTools.VISIBLE(viewBinding.llClassTeacher)
            ViewTools.GONE(viewBinding.llSnapShootClassTeacher)
        }

        if (viewModel.hidePhone) {
            ViewTools.GONE(viewBinding.llPhone)
            ViewTools.VISIBLE(viewBinding.llSnapShootPhone)
            shouldShowSnapShoot = true
        } else {
            ViewTools.VISIBLE(viewBinding.llPhone)
            ViewTools.GONE(viewBinding.llSnapShootPhone)
        }

        // When all five hide flags are false, the whole snapshot row is hidden along with each of
        // its chips.
        viewBinding.llSnapShoot.apply { if (shouldShowSnapShoot) ViewTools.VISIBLE(this) else ViewTools.GONE(this) }
    }

}
