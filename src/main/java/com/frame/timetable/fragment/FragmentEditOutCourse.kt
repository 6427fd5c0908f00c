/*
 * Lets the user edit or delete one outer course for the role passed in the bundle. getBundleData
 * stores the arguments in the view model. On first visibility the fragment adds a save button,
 * fetches the course detail through PlankApi and fills the form from the view model. Text watchers
 * and click handlers then write every edit back into that same view model, which is the only state
 * shared with the helper objects built from this fragment. Saving and deleting both pass through a
 * TripleConfirmDialog whose choices depend on whether the course repeats. onStop may post a date
 * jump event for the matching role.
 */
package com.frame.timetable.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorvilin.base.rxhttp.await.tryAwait
import com.dorvilin.router.XRouterHome
import com.dorvilin.ui.factory.ViewTools.GONE
import com.dorvilin.ui.factory.ViewTools.VISIBLE
import com.frame.common.bean.OuterCourseDetailData
import com.frame.common.event.EventSkipCourseDate
import com.frame.common.ext.clickWithTrigger
import com.frame.common.ext.fastAdapter
import com.frame.common.ext.loadAvatar
import com.frame.common.ext.tryLaunch
import com.frame.common.ext.viewBindings
import com.frame.common.http.PlankApi
import com.frame.common.ui.dialog.TripleConfirmDialog
import com.frame.common.ui.fragment.FragmentCommon
import com.frame.timetable.R
import com.frame.timetable.bean.EditCourseArgs
import com.frame.timetable.databinding.FragmentOuterCourseDetailBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Job

@Route(path = "/timetable/fragment_edit_outcourse")
class FragmentEditOutCourse : FragmentCommon() {

    /**
     * Declared internal rather than private, so other classes in the module can reach it,
     * including the helper objects that are handed this fragment.
     */
    internal val viewBinding: FragmentOuterCourseDetailBinding by viewBindings()

    internal val viewModel: EditOutCourseViewModel by viewModels()

    override fun bindRootView(context: Context): View {
        return viewBinding.root
    }

    override fun getBundleData(bundle: Bundle?) {
        super.getBundleData(bundle)
        // A missing bundle or a missing "item" entry falls back to a default EditCourseArgs, so
        // courseArgs is never null when the later steps read headPic, roleName or courseId.
        viewModel.courseArgs = bundle?.getParcelable<EditCourseArgs>("item") ?: EditCourseArgs()
    }

    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        // Runs only on first visibility, so the save button is added to the title bar once rather
        // than on every return to the page.
        activityCommon().simpleTitleBar?.addRightTextView("保存", textColor = R.color.xb_app_common_color) {
            save()
        }
        viewBinding.civHeader.loadAvatar(viewModel.courseArgs.headPic)
        // The header shows the role name followed by a fixed suffix, and the role button shows the
        // bare name.
        viewBinding.tvUserName.text = "${viewModel.courseArgs.roleName}的校外课表"
        viewBinding.rbRoleName.text = viewModel.courseArgs.roleName
        lifecycleScope.tryLaunch({ dismissLoading() }) {
            showLoading(false)
            val outerCourseDetail = PlankApi.getOuterCourseDetail(viewModel.courseArgs.courseId)
            // If tryAwait yields null, initDetail is skipped and the form keeps only what was
            // filled from courseArgs above.
            outerCourseDetail.tryAwait()?.let {
                initDetail(it)
            }
            dismissLoading()
        }
        activityCommon().simpleTitleBar?.immersionBar?.run {
            // keyboardEnable(true) on the immersion bar adjusts the layout for the soft keyboard
            // so the edit fields below stay reachable, and init() applies the change.
            keyboardEnable(true)
            init()
        }
    }

    private fun initDetail(detail: OuterCourseDetailData) {
        // This call must come first because every line below, including refreshHideIcon's hide
        // flags, reads fields that it fills in the view model.
        viewModel.initDetail(detail)
        refreshHideIcon()
        viewBinding.tvCourseName.text = viewModel.courseName
        // When the watchers from initViewClick are already registered, each setText fires them and
        // they write the same text back into the view model.
        viewBinding.etInstitutionName.setText(viewModel.courseInstitution)
        viewBinding.tvRepeatModel.text = viewModel.repeatModel.value?.detailDescribeText
        viewBinding.etAddress.setText(viewModel.courseAddress)
        viewBinding.etClassTeacher.setText(viewModel.classTeacher)
        viewBinding.etLeanTeacher.setText(viewModel.leanTeacher)
        viewBinding.etPhone.setText(viewModel.tel)
        viewBinding.tvRemindTime.text = viewModel.getRemindText()

        // A null time makes the text null, which leaves the TextView empty.
        viewBinding.tvStartTime.text = viewModel.courseBeginTime?.format("HH:mm")
        viewBinding.tvEndTime.text = viewModel.courseEndTime?.format("HH:mm")

        // The pattern gives year, month and day joined by unit characters, then a space and the
        // weekday that dayOfWeekToChineseValue returns.
        viewBinding.tvStartDate.text =
            viewModel.courseBeginDate?.format("yyyy年MM月dd日") + " " +
                    viewModel.courseBeginDate?.dayOfWeekToChineseValue()
        viewBinding.tvEndDate.text =
            viewModel.courseEndDate?.format("yyyy年MM月dd日") + " " +
                    viewModel.courseEndDate?.dayOfWeekToChineseValue()

        // toMutableList hands the adapter a new list, so changes the adapter makes do not alter
        // mentionRoles. The grid has six columns, so eight roles fill one full row and two cells
        // of a second row.
        viewBinding.rvItems.fastAdapter(
            viewModel.mentionRoles.toMutableList(), GridLayoutManager(activity, 6)
        ) {
            FragmentEditOutCourseInitDetail(it)
        }
    }

    private fun deleteCourse() {
        // A repeating course offers two scopes: CUR limits the change to this occurrence, and
        // CUR_LATER covers this and the later ones, as the button labels say. A single course
        // offers only CUR.
        if (viewModel.isRepeatOutCourse) {
            // Each action is a function object returning a Job. The dialog receives a title, an
            // icon and then label and action pairs: two pairs for a repeating course, one pair for
            // a single course.
            val del: () -> Job = DeleteCurrentCourseAction(this)
            val del2: () -> Job = DeleteLaterCourseAction(this)
            TripleConfirmDialog(
                "将要删除一个重复课程", R.drawable.popup_icon_deletemulti,
                "仅删除本次", del,
                "删除本次及以后", del2
            ).show(this)
        } else {
            val del: () -> Job = DeleteCurrentCourseAltAction(this)
            TripleConfirmDialog(
                "将要删除一个单次不重复课程", R.drawable.popup_icon_deletesignle,
                "确认删除", del
            ).show(this)
        }
    }

    /**
     * Follows the same pattern as deleteCourse. It is only reached through save, after
     * checkSaveState has passed.
     */
    private fun modifyCourse() {
        if (viewModel.isRepeatOutCourse) {
            val modify: () -> Job = SaveCurrentCourseAction(this)
            val modify2: () -> Job = SaveLaterCourseAction(this)
            TripleConfirmDialog(
                "将要修改一个重复课程", R.drawable.popup_icon_editmulti,
                "仅修改本次课", modify,
                "修改本次及以后", modify2
            ).show(this)
        } else {
            val modify: () -> Job = SaveCurrentCourseAltAction(this)
            TripleConfirmDialog(
                "将要修改一个单次不重复课程", R.drawable.popup_icon_editsingle,
                "确认修改", modify
            ).show(this)
        }
    }

    override fun initViewClick() {
        super.initViewClick()
        // Shows the bottom bar that holds the delete button.
        VISIBLE(viewBinding.flBottom)

        viewBinding.rbDelete.clickWithTrigger {
            deleteCourse()
        }
        viewBinding.llCourseName.clickWithTrigger {
            // Every dialog helper here follows the same pattern: it is built with this fragment
            // and then invoked with the clicked view.
            ShowCourseDialog(this)(it)
        }
        viewBinding.etInstitutionName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable is stored as an empty string, so the view model field never
                // becomes null from typing.
                viewModel.courseInstitution = s?.toString() ?: ""
            }
        })
        // Closing a field sets its hide flag, clears both the text and the view model value, and
        // then refreshes, so a hidden field is saved empty.
        viewBinding.ivCloseInstitution.clickWithTrigger {
            viewModel.hideJiGou = true
            viewBinding.etInstitutionName.setText("")
            viewModel.courseInstitution = ""
            refreshHideIcon()
        }
        // Tapping the snapshot chip only unhides the row. The text was cleared on close, so the
        // field comes back empty.
        viewBinding.llSnapShootJiGou.clickWithTrigger {
            viewModel.hideJiGou = false
            refreshHideIcon()
        }
        viewBinding.llTime.clickWithTrigger {
            ShowTimeSpanDialog(this)(it)
        }
        // Bound to this fragment's lifecycle. A null repeat model shows the fixed no-repeat label
        // instead of a description.
        viewModel.repeatModel.observe(this) {
            if (it != null) {
                viewBinding.tvRepeatModel.text = it.detailDescribeText
            } else {
                viewBinding.tvRepeatModel.text = "不重复"
            }
        }
        viewBinding.llRepeat.clickWithTrigger {
            ShowRepeatDialog(this)(it)
        }
        viewBinding.tvStartDate.clickWithTrigger {
            // The start and end dates each open their own helper, one for each side of the date
            // span.
            ShowLeftDateSpace(this)(it)
        }
        viewBinding.tvEndDate.clickWithTrigger {
            ShowRightDateSpace(this)(it)
        }
        viewBinding.llRemindUser.clickWithTrigger {
            ShowMentionRoleDialog(this)(it)
        }
        viewBinding.llRemindTime.clickWithTrigger {
            ShowRemindDialog(this)(it)
        }
        viewBinding.etLeanTeacher.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.leanTeacher = s?.toString() ?: ""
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
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.classTeacher = s?.toString() ?: ""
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
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.tel = s?.toString() ?: ""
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
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.courseAddress = s?.toString() ?: ""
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

    private fun refreshHideIcon() {
        // hide becomes true if any of the five flags is set. For example, with only hidePhone set,
        // llPhone is gone, llSnapShootPhone is visible, and the shared snapshot row is shown.
        var hide = false
        if (viewModel.hideJiGou) {
            GONE(viewBinding.llInstitution)
            VISIBLE(viewBinding.llSnapShootJiGou)
            hide = true
        } else {
            VISIBLE(viewBinding.llInstitution)
            GONE(viewBinding.llSnapShootJiGou)
        }
        if (viewModel.hideAddress) {
            GONE(viewBinding.llAddress)
            VISIBLE(viewBinding.llSnapShootAddress)
            hide = true
        } else {
            VISIBLE(viewBinding.llAddress)
            GONE(viewBinding.llSnapShootAddress)
        }
        if (viewModel.hideLeanTeacher) {
            GONE(viewBinding.llLeanTeacher)
            VISIBLE(viewBinding.llSnapShootLeanTeacher)
            hide = true
        } else {
            VISIBLE(viewBinding.llLeanTeacher)
            GONE(viewBinding.llSnapShootLeanTeacher)
        }
        if (viewModel.hideClassTeacher) {
            GONE(viewBinding.llClassTeacher)
            VISIBLE(viewBinding.llSnapShootClassTeacher)
            hide = true
        } else {
            VISIBLE(viewBinding.llClassTeacher)
            GONE(viewBinding.llSnapShootClassTeacher)
        }
        if (viewModel.hidePhone) {
            GONE(viewBinding.llPhone)
            VISIBLE(viewBinding.llSnapShootPhone)
            hide = true
        } else {
            VISIBLE(viewBinding.llPhone)
            GONE(viewBinding.llSnapShootPhone)
        }
        // The snapshot row is shown while at least one field is hidden
        if (hide) {
            VISIBLE(viewBinding.llSnapShoot)
        } else {
            GONE(viewBinding.llSnapShoot)
        }
    }

    private fun save() {
        // When checkSaveState returns false, nothing happens here and no dialog opens.
        if (viewModel.checkSaveState()) {
            modifyCourse()
        }
    }

    override fun onStop() {
        super.onStop()
        // Runs on every stop while jumpDate is non-empty. The event goes to the first of the
        // user's roles whose name matches roleName, and no event is posted when no role matches.
        if (viewModel.jumpDate.isNotEmpty()) {
            XRouterHome.getUserService().roleList.find { it.roleName == viewModel.courseArgs.roleName }
                ?.let {
                    LiveEventBus.get(EventSkipCourseDate::class.java)
                        .post(EventSkipCourseDate(it.roleId, viewModel.jumpDate))
                }
        }
    }

    /**
     * The title bar is shown with a back button and the fixed edit title.
     */
    override fun isShowTitleBar(): Boolean {
        return true
    }

    override fun bindTitleBarText(): String {
        return "修改校外课程"
    }

    override fun isShowTitleBarBack(): Boolean {
        return true
    }
}
