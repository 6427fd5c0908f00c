/*
 * Fills one task row from a TaskData: content, an all-day label or time range, assignee name and
 * avatar, and a status badge. Tapping the assignee area opens a chat with that role id through the
 * chat router.
 */
package com.frame.daily.provider

import android.graphics.Color
import com.dorvilin.router.XRouterChat
import com.dorvilin.ui.adapter.multi.ItemViewBindingProvider
import com.dorvilin.ui.adapter.multi.MultiItemViewBindingHolder
import com.dorvilin.ui.factory.ViewTools
import com.frame.common.ext.clickWithTrigger
import com.frame.common.ext.loadAvatar
import com.frame.daily.bean.TaskData
import com.frame.daily.databinding.ScheduleItemTaskBinding

class TaskProvider : ItemViewBindingProvider<ScheduleItemTaskBinding, TaskData>() {

    override fun convert(
        holder: MultiItemViewBindingHolder<ScheduleItemTaskBinding>,
        viewBinding: ScheduleItemTaskBinding,
        item: TaskData,
        position: Int
    ) {
        viewBinding.tvContent.text = item.taskContent
        if (item.isOpenAllDay) {
            viewBinding.tvTime.text = "全天"
        }else {
            // Start and end are stacked on three lines, e.g. beginTimeShow 09:00 and endTimeShow
            // 10:00 give 09:00, -, 10:00.
            viewBinding.tvTime.text = item.beginTimeShow + "\n-\n" + item.endTimeShow
        }
        viewBinding.rbRoleName.text = item.assignToRoleName
        viewBinding.civHeader.loadAvatar(item.assignToRoleHeadPic)
        viewBinding.rlUser.clickWithTrigger {
            // If getChatService returns null, the safe call skips toChat and the tap does nothing.
            XRouterChat.getChatService()?.toChat(item.assignToRoleId)
        }

        val tvState = viewBinding.tvState
        // Finished is checked first, so a task flagged both finished and going shows only the
        // finished badge. With neither flag set, the badge is hidden.
        if (item.isFinish) {
            ViewTools.VISIBLE(tvState)
            tvState.text = "已完成"
            tvState.setTextColor(Color.parseColor("#006633"))
            // Eight-digit ARGB with the same RGB as the text and a low alpha, giving a light tint
            // behind it.
            tvState.setBackgroundColor(Color.parseColor("#19006633"))
        } else {
            if (item.isGoing) {
                ViewTools.VISIBLE(tvState)
                tvState.text = "进行中"
                tvState.setTextColor(Color.parseColor("#BB9F3F"))
                tvState.setBackgroundColor(Color.parseColor("#FFF9E6"))
            } else {
                ViewTools.GONE(tvState)
            }
        }
    }
}
