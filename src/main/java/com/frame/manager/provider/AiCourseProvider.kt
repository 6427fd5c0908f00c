/*
 * Binds an outer-course AiTaskData to its list row: title, time range, institution, optional
 * address and teacher lines, a horizontal strip of participants, and a today/tomorrow date label.
 * convert fills the text fields and hides the address and teacher rows when their data is empty.
 * It then builds a deduplicated participant list, which AiUserProvider renders through a nested
 * adapter. It finishes with setTodayFlag.
 */
package com.frame.manager.provider

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvilin.ui.adapter.multi.Items
import com.dorvilin.ui.adapter.multi.MultiItemViewBindingHolder
import com.dorvilin.ui.adapter.multi.ItemViewBindingProvider
import com.dorvilin.ui.factory.ViewTools
import com.frame.common.bean.TimeNode
import com.frame.common.bean.toLocalDate
import com.frame.common.bean.toTimeNode
import com.frame.common.ext.fastAdapter
import com.frame.manager.bean.AiTaskData
import com.frame.manager.databinding.ManagerAiCourseItemBinding

class AiCourseProvider : ItemViewBindingProvider<ManagerAiCourseItemBinding, AiTaskData>() {
    override fun convert(
        holder: MultiItemViewBindingHolder<ManagerAiCourseItemBinding>?,
        viewBinding: ManagerAiCourseItemBinding,
        item: AiTaskData,
        position: Int
    ) {
        with(viewBinding) {
            tvTitle.text = item.title
            // Both ends use HH:mm, so a course from 9:00 to 10:30 shows as 09:00-10:30.
            tvTime.text = "${item.beginTimeTimeNode().format("HH:mm")}-${
                item.endTimeTimeNode().format("HH:mm")
            }"
            tvSchoolName.text = item.institution
            if (item.address.isNotEmpty()) {
                tvAddress.text = item.address
                ViewTools.VISIBLE(llAddress)
            }else{
                ViewTools.GONE(llAddress)
            }
            // With lecturer A and tutor B both present, the text is "A(主讲);B(辅导老师/班主任)". With only
            // one name, only that part is shown, and with neither name the row is hidden.
            if (item.teacherTutor.isNotEmpty() && item.teacherName.isNotEmpty()) {
                tvTeacher.text = "${item.teacherName}(主讲);${item.teacherTutor}(辅导老师/班主任)"
                ViewTools.VISIBLE(llTeacher)
            } else if (item.teacherTutor.isNotEmpty()) {
                tvTeacher.text = "${item.teacherTutor}(辅导老师/班主任)"
                ViewTools.VISIBLE(llTeacher)
            } else if (item.teacherName.isNotEmpty()) {
                tvTeacher.text = "${item.teacherName}(主讲)"
                ViewTools.VISIBLE(llTeacher)
            } else {
                ViewTools.GONE(llTeacher)
            }
            //参与人
            val items = Items()
            // Participants are deduplicated by roleId. If the same roleId appears twice, only the
            // first entry is added, carrying that entry's isMentionPeople value. A null list
            // leaves Items empty.
            item.relatedRoleInfos?.forEach {
                val res = items.find { item ->
                    if (item is AiUserRole) {
                        item.role.roleId == it.roleId
                    } else {
                        false
                    }
                }

                if (res == null) {
                    items.add(AiUserRole(it, it.isMentionPeople))
                }
            }
            // Each bind passes a fresh horizontal LinearLayoutManager to fastAdapter and registers
            // AiUserProvider for AiUserRole rows.
            rvUsers.fastAdapter(items, LinearLayoutManager(rvUsers.context, RecyclerView.HORIZONTAL, false)
            ) {
                it.register(AiUserRole::class.java,
                    AiUserProvider()
                )
            }
            setTodayFlag(viewBinding, item)
        }

    }

    /**
     * The label starts hidden. It is shown only when tipDate equals today or tomorrow, compared as
     * formatted strings. tvDate is cleared, then set only when tipDate converts to a date.
     */
    private fun setTodayFlag(viewBinding: ManagerAiCourseItemBinding, item: AiTaskData) {
        with(viewBinding) {
            // The reset comes first because rows are reused; without it, a label or date from a
            // previously bound item would remain.
            ViewTools.GONE(rbTodayLabel)
            tvDate.text = ""
            item.tipDate?.toLocalDate()?.toTimeNode()?.run {
                if (format() == TimeNode.now().format()) {
                    ViewTools.VISIBLE(rbTodayLabel)
                    rbTodayLabel.text ="今天"
                    ViewTools.VISIBLE(rbTodayLabel)
                } else if (format() == TimeNode.now().time.plusDays(1).toTimeNode().format()) {
                    ViewTools.VISIBLE(rbTodayLabel)
                    rbTodayLabel.text ="明天"
                    ViewTools.VISIBLE(rbTodayLabel)
                }else{
                    ViewTools.GONE(rbTodayLabel)
                }
                tvDate.text = item.formatTipDate()
            }
        }
    }
}
