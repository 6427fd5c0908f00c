/*
 * Binds one AI schedule task to a list row: a status badge, the begin, reassign and done buttons,
 * an info line, a horizontal list of related roles and a today or tomorrow date label. Whether the
 * buttons show depends on the item's finish and going flags, on fragment.isToday(), and on whether
 * the current user's role is the item's assigner or assignee. Each button click first checks
 * canOperator, then calls ManagerApi inside the fragment's lifecycleScope between showLoading and
 * dismissLoading, and posts "EVENT_UNREADER" when the call returns a non-null result. The fragment
 * supplies the day check, the loading indicator, the coroutine scope and the host for the role
 * dialog.
 */
package com.frame.manager.provider

import android.graphics.Color
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvilin.base.frame.event.EventUtils
import com.dorvilin.base.rxhttp.await.tryAwait
import com.dorvilin.base.utils.ToastUtils
import com.dorvilin.router.XRouterHome
import com.dorvilin.ui.adapter.multi.ItemViewBindingProvider
import com.dorvilin.ui.adapter.multi.Items
import com.dorvilin.ui.adapter.multi.MultiItemViewBindingHolder
import com.dorvilin.ui.factory.ViewTools
import com.dorvilin.ui.span.SpanSetting
import com.dorvilin.ui.span.SpanTextUtils
import com.frame.common.bean.TimeNode
import com.frame.common.bean.toLocalDate
import com.frame.common.bean.toTimeNode
import com.frame.common.ext.clickWithTrigger
import com.frame.common.ext.fastAdapter
import com.frame.common.ext.tryLaunch
import com.frame.common.ui.dialog.SelectFamilyRoleDialog
import com.frame.manager.FragmentAiManager
import com.frame.manager.ManagerApi
import com.frame.manager.bean.AiTaskData
import com.frame.manager.databinding.ManagerAiTaskItemBinding

/**
 * The fragment is held for the whole provider, so every bound row uses the same fragment for
 * isToday, loading and launching requests.
 */
class AiScheduleProvider(val fragment: FragmentAiManager) :
    ItemViewBindingProvider<ManagerAiTaskItemBinding, AiTaskData>() {

    override fun convert(
        holder: MultiItemViewBindingHolder<ManagerAiTaskItemBinding>,
        viewBinding: ManagerAiTaskItemBinding,
        item: AiTaskData,
        position: Int
    ) {
        with(viewBinding) {
            tvTitle.text = item.title
            // The branches are tested in order, so an item with both isFinish and isGoing set
            // shows the finished badge. The else branch covers items that are neither finished nor
            // in progress.
            when {
                // A finished task hides the action bar and divider whatever the day or the user's
                // role.
                item.isFinish -> {
                    ViewTools.GONE(line)
                    ViewTools.GONE(llAction)
                    ViewTools.VISIBLE(rbStatus)
                    rbStatus.setSolidColor(Color.parseColor("#C2E4D3"))
                    rbStatus.setRbTextColor(Color.parseColor("#006633"))
                    rbStatus.setStrokeColor(Color.parseColor("#006633"))
                    rbStatus.setText("已完成")
                }
                item.isGoing -> {
                    ViewTools.VISIBLE(rbStatus)
                    rbStatus.setSolidColor(Color.parseColor("#F3E6C0"))
                    rbStatus.setRbTextColor(Color.parseColor("#BB9F3F"))
                    rbStatus.setStrokeColor(Color.parseColor("#BB9F3F"))
                    rbStatus.setText("进行中")
                    //只可以操作当天的，如果当前用户是当前角色，才可以编辑
                    if (fragment.isToday()) {
                        // Actions appear when the current user's roleId equals either the
                        // assignee's or the assigner's roleId, so either side of an assignment may
                        // act.
                        if (item.assignTo?.roleId == XRouterHome.getUserService().getMyRole().roleId || item.fromAssign?.roleId == XRouterHome.getUserService().getMyRole().roleId) {
                            ViewTools.VISIBLE(llAction)
                            //进行中的
                            ViewTools.GONE(llTaskBegin)
                            ViewTools.VISIBLE(llTaskDone)
                            ViewTools.VISIBLE(llZhuan)
                            ViewTools.VISIBLE(line)
                        } else {
                            ViewTools.GONE(llAction)
                            ViewTools.GONE(line)
                        }
                    } else {
                        ViewTools.GONE(llAction)
                        ViewTools.GONE(line)
                    }
                }
                else -> {
                    // A task that has not started gets no badge and, when allowed, shows all three
                    // actions.
                    ViewTools.GONE(rbStatus)
                    //只可以操作当天的，如果当前用户是当前角色，才可以编辑
                    if (fragment.isToday()) {
                        if (item.assignTo?.roleId == XRouterHome.getUserService().getMyRole().roleId || item.fromAssign?.roleId == XRouterHome.getUserService().getMyRole().roleId) {
                            ViewTools.VISIBLE(llAction)
                            ViewTools.VISIBLE(llTaskBegin)
                            ViewTools.VISIBLE(llTaskDone)
                            ViewTools.VISIBLE(llZhuan)
                            ViewTools.VISIBLE(line)
                        } else {
                            ViewTools.GONE(llAction)
                            ViewTools.GONE(line)
                        }
                    } else {
                        ViewTools.GONE(llAction)
                        ViewTools.GONE(line)
                    }
                }
            }

            // Listeners are set again on every bind, so a recycled row's buttons act on the item
            // now bound to it rather than on an earlier one.
            llTaskBegin.clickWithTrigger() {
                // canOperator is checked when the click happens, separately from the visibility
                // rules above, so a visible button can still refuse with a toast.
                if (!item.canOperator) {
                    ToastUtils.get().shortToast("当前状态无法编辑")
                    return@clickWithTrigger
                }
                fragment.lifecycleScope.tryLaunch {
                    fragment.showLoading(false)
                    // The unread event is posted only when the call yields a non-null result.
                    // dismissLoading is the last step of the block and follows either outcome of
                    // the call.
                    val result = ManagerApi.beginTask(item.id, item.tipDate).tryAwait()
                    result?.let {
                        EventUtils.postDefult("EVENT_UNREADER")
                    }
                    fragment.dismissLoading()
                }
            }

            llZhuan.clickWithTrigger() {
                if (!item.canOperator) {
                    ToastUtils.get().shortToast("当前状态无法编辑")
                    return@clickWithTrigger
                }
                // 切换用户
                SelectFamilyRoleDialog(title = "指派TA").selectAIRole(
                    fragment,
                    item.id ?: "",
                    item.assignTo
                ) {
                    // Picking the role that is already the assignee sends no request and shows no
                    // loading.
                    if (it.roleId == item.assignTo?.roleId) {
                        //指派自己，没用
                    } else {
                        fragment.lifecycleScope.tryLaunch {
                            fragment.showLoading(false)
                            val result =
                                ManagerApi.assignTo(item.id, item.tipDate, it.roleId).tryAwait()
                            result?.let {
                                EventUtils.postDefult("EVENT_UNREADER")
                            }
                            fragment.dismissLoading()
                        }
                    }
                }
            }

            llTaskDone.clickWithTrigger() {
                if (!item.canOperator) {
                    ToastUtils.get().shortToast("当前状态无法编辑")
                    return@clickWithTrigger
                }
                fragment.lifecycleScope.tryLaunch {
                    fragment.showLoading(false)
                    val result = ManagerApi.doneTask(item.id, item.tipDate).tryAwait()
                    result?.let {
                        EventUtils.postDefult("EVENT_UNREADER")
                    }
                    fragment.dismissLoading()
                }
            }

            //info
            val infoList = mutableListOf<SpanSetting>()
            // The comparison with true makes a null isOpenAllDay count as not all day, so the time
            // range is shown instead.
            if (item.isOpenAllDay == true) {
                infoList.add(
                    SpanSetting()
                        .setCharSequence("全天")
                )
            } else {
                // For example, a begin of "09:00" and an end of "10:00" give "09:00-10:00".
                val des = "${item.beginTimeShow}-${item.endTimeShow}"
                infoList.add(
                    SpanSetting()
                        .setCharSequence(des)
                )
            }

            // Each of the assigner and assignee segments is preceded by a light grey separator. An
            // all-day task with both set reads "全天 | 指派人：A | 被指派人：B".
            item.fromAssign?.let {
                infoList.add(
                    SpanSetting()
                        .setCharSequence(" | ")
                        .setColor(Color.parseColor("#eeeeee"))
                )
                infoList.add(
                    SpanSetting()
                        .setCharSequence("指派人：${it.roleName}")
                )
            }

            item.assignTo?.let {
                infoList.add(
                    SpanSetting()
                        .setCharSequence(" | ")
                        .setColor(Color.parseColor("#eeeeee"))
                )
                infoList.add(
                    SpanSetting()
                        .setCharSequence("被指派人：${it.roleName}")
                )
            }



            // The collected spans are joined into tvInfo in the order they were added.
            SpanTextUtils.setText(tvInfo, infoList)

            //rvUsers
            val roleList = Items()
            item.fromAssign?.let {
                roleList.add(
                    AiUserRole(it, isFrom = true)
                )
            }
            item.assignTo?.let {
                // When a role assigns to itself, the assigner entry is dropped, leaving a single
                // entry marked isTo.
                if (item.fromAssign?.roleId == it.roleId) {
                    //自指派，就清空
                    roleList.clear()
                }
                roleList.add(
                    AiUserRole(it, isTo = true)
                )
            }
            // A related role is added only if no entry with its roleId is already present. Because
            // the search includes roles added earlier in this loop, duplicates inside
            // relatedRoleInfos are dropped too. With assigner A, assignee B and related roles [A,
            // C, C], the list becomes A (from), B (to), C.
            item.relatedRoleInfos?.forEach {
                val find = roleList.find { data ->
                    data is AiUserRole && data.role.roleId == it.roleId
                }
                if (find == null) {
                    roleList.add(
                        AiUserRole(it)
                    )
                }
            }

            // A new adapter and horizontal layout manager are attached on every bind, so the list
            // always reflects the current item.
            rvUsers.fastAdapter(
                roleList,
                LinearLayoutManager(rvUsers.context, RecyclerView.HORIZONTAL, false)
            ) {
                it.register(AiUserRole::class.java, AiUserProvider())
            }

            // This runs last, after the rest of the row is bound, and sets the day label and date
            // text.
            setTodayFlag(viewBinding, item)

        }
    }

    /**
     * Hides the label and clears tvDate first, so a recycled row keeps no old text when tipDate is
     * null or does not convert. The label reads "今天" when the formatted day equals the formatted
     * current day, and "明天" when it equals the formatted next day. Any other date hides the label
     * but still fills tvDate.
     */
    private fun setTodayFlag(
        viewBinding: ManagerAiTaskItemBinding,
        item: AiTaskData
    ): Unit = with(viewBinding) {
        ViewTools.GONE(rbTodayLabel)
        tvDate.text = ""
        item.tipDate?.toLocalDate()?.let { localDate ->
            localDate.toTimeNode()?.let { day ->
                if (day.format() == TimeNode.now().format()) {
                    ViewTools.VISIBLE(rbTodayLabel)
                    rbTodayLabel.text = "今天"
                    ViewTools.VISIBLE(rbTodayLabel)
                } else if (day.format() == TimeNode.now().time.plusDays(1).toTimeNode()
                        ?.format()
                ) {
                    ViewTools.VISIBLE(rbTodayLabel)
                    rbTodayLabel.text = "明天"
                    ViewTools.VISIBLE(rbTodayLabel)
                } else {
                    ViewTools.GONE(rbTodayLabel)
                }
                // tvDate shows a date only when tipDate converts to a date.
                tvDate.text = item.formatTipDate()
            }
        }
    }
}
