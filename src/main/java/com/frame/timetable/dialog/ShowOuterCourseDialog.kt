/*
 * Fetches one outside course's details by id and shows them in a dialog that opens with a bottom
 * animation style, with edit shortcuts for family users. show runs the request in the fragment's
 * lifecycle scope behind a loading indicator and passes only a non-null result to showDialog.
 * showDialog wires the close and modify buttons, then bindView fills the text rows and a
 * horizontal list of roles drawn by RoleUserProvider. The role, timetable id and date given to the
 * constructor are copied into every EditCourseArgs the modify buttons send.
 */
package com.frame.timetable.dialog

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorvilin.base.rxhttp.await.tryAwait
import com.dorvilin.router.XRouterHome
import com.dorvilin.router.XRouterTable
import com.dorvilin.ui.adapter.multi.ItemViewBindingProvider
import com.dorvilin.ui.adapter.multi.MultiItemViewBindingHolder
import com.dorvilin.ui.dialog.NiceDialogFragment
import com.dorvilin.ui.factory.ViewTools
import com.frame.common.bean.OuterCourseDetailData
import com.frame.common.bean.RoleData
import com.frame.common.ext.clickWithTrigger
import com.frame.common.ext.fastAdapter
import com.frame.common.ext.loadAvatar
import com.frame.common.ext.tryLaunch
import com.frame.common.http.PlankApi
import com.frame.common.ui.fragment.FragmentCommon
import com.frame.timetable.bean.EditCourseArgs
import com.frame.timetable.databinding.DialogItemShowOuterCourseRoleUserBinding
import com.frame.timetable.databinding.DialogShowOuterCourseInfoBinding

class ShowOuterCourseDialog {

    /**
     * Supplies the roleName and imgUrl passed to the course editor; the roles shown in the list
     * come from the fetched data instead.
     */
    private val role: RoleData
    val timetableId: String
    private val currentDate: String

    constructor(role: RoleData, timetableId: String, currentDate: String) {
        this.role = role
        this.timetableId = timetableId
        this.currentDate = currentDate
    }

    fun show(fragment: FragmentCommon, courseId: String) {
        // dismissLoading runs after the request whether or not data came back; when tryAwait
        // yields null, the loading indicator closes and no dialog appears.
        fragment.lifecycleScope.tryLaunch {
            fragment.showLoading(false)
            PlankApi.getOuterCourseDetail(courseId).tryAwait()?.run {
                showDialog(fragment, courseId, this)
            }
            fragment.dismissLoading()
        }
    }

    private fun showDialog(fragment: FragmentCommon, courseId: String, data: OuterCourseDetailData) {
        NiceDialogFragment<DialogShowOuterCourseInfoBinding>()
            .layout(DialogShowOuterCourseInfoBinding::class.java)
            .config { it.animStyleRes = com.frame.common.R.style.base_dialog_bottom_animation }
            .bind { binding, dialog ->
                binding.ivClose.clickWithTrigger {
                    dialog.dismiss()
                }
                // The modify row is shown only when the user service reports a family user and is
                // removed from layout otherwise.
                val llModify = binding.llModify
                val user = XRouterHome.getUserService()
                if (user.isFamilyUser()) {
                    ViewTools.VISIBLE(llModify)
                } else {
                    ViewTools.GONE(llModify)
                }
                // This button and rbSingleModify differ only in the first EditCourseArgs value,
                // "0" here and "1" there. Each dismisses the dialog before routing to the editor
                // with the args under the key "item".
                binding.rbModify.clickWithTrigger {
                    dialog.dismiss()
                    XRouterTable.editOutcourse()
                        .withParcelable(
                            "item",
                            EditCourseArgs(
                                "0",
                                role.roleName,
                                timetableId,
                                courseId,
                                role.imgUrl,
                                currentDate
                            )
                        )
                        .navigation()
                }
                binding.rbSingleModify.clickWithTrigger {
                    dialog.dismiss()
                    XRouterTable.editOutcourse()
                        .withParcelable(
                            "item",
                            EditCourseArgs(
                                "1",
                                role.roleName,
                                timetableId,
                                courseId,
                                role.imgUrl,
                                currentDate
                            )
                        )
                        .navigation()
                }
                // Binding runs inside the bind callback, so the views are filled only once the
                // dialog's binding exists.
                bindView(binding, data)
            }
            .show(fragment)
    }

    /**
     * Rows for institution, teachers, phone and address are hidden when their string is empty.
     * Name, time, date, reminder and repeat are always set, and the repeat row is forced visible.
     */
    private fun bindView(binding: DialogShowOuterCourseInfoBinding, data: OuterCourseDetailData) {

        binding.tvCourseName.text = data.courseName
        if (data.courseInstitution.isNotEmpty()) {
            ViewTools.VISIBLE(binding.llCourseInstitution)
            binding.tvCourseInstitution.text = data.courseInstitution
        } else {
            ViewTools.GONE(binding.llCourseInstitution)
        }

        binding.tvCourseTime.text = data.timeRange
        binding.tvCourseDate.text = data.dateRange

        binding.tvRemindTime.text = data.mentionValue
        ViewTools.VISIBLE(binding.llCourseRepeat)
        binding.tvCourseRepeat.text = data.repeatValue

        if (data.teacherName.isNotEmpty()) {
            ViewTools.VISIBLE(binding.llTeacherName)
            // The teacher names get a fixed role label in parentheses appended, so an empty name
            // never shows a bare label because the row is hidden first.
            binding.tvTeacherName.text = "${data.teacherName}（主讲）"
        } else {
            ViewTools.GONE(binding.llTeacherName)
        }
        if (data.teacherTutor.isNotEmpty()) {
            ViewTools.VISIBLE(binding.llTeacherTutor)
            binding.tvTeacherTutor.text = "${data.teacherTutor}（辅导员/班主任）"
        } else {
            ViewTools.GONE(binding.llTeacherTutor)
        }
        if (data.tel.isNotEmpty()) {
            ViewTools.VISIBLE(binding.llTel)
            binding.tvTel.text = "${data.tel}"
        } else {
            ViewTools.GONE(binding.llTel)
        }
        if (data.courseAddress.isNotEmpty()) {
            ViewTools.VISIBLE(binding.llCourseAddress)
            binding.tvCourseAddress.text = "${data.courseAddress}"
        } else {
            ViewTools.GONE(binding.llCourseAddress)
        }
        val rvRemindUser = binding.rvRemindUser
        // selectRoles is copied into a new MutableList<Any> for the adapter. Registering RoleData
        // sends each role item to RoleUserProvider, and an empty list leaves the horizontal row
        // blank.
        rvRemindUser.fastAdapter(
            data.selectRoles.toMutableList<Any>(),
            LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        ) {
            it.register(RoleData::class.java, RoleUserProvider())
        }
    }

    /**
     * Draws one role per item, loading its avatar from imgUrl and showing roleName.
     */
    inner class RoleUserProvider :
        ItemViewBindingProvider<DialogItemShowOuterCourseRoleUserBinding, RoleData>() {
        override fun convert(
            holder: MultiItemViewBindingHolder<DialogItemShowOuterCourseRoleUserBinding>?,
            viewBinding: DialogItemShowOuterCourseRoleUserBinding,
            item: RoleData,
            position: Int
        ) {
            viewBinding.civHeader.loadAvatar(item.imgUrl)
            viewBinding.rbRoleName.text = item.roleName
        }
    }
}
