/*
 * Holds the form state for creating a schedule entry: the all-day flag, repeat choice, time range,
 * description, address, reminder index and visible roles. initTimeRange should run before
 * observers attach, because it replaces the timeRange LiveData object. setAllDay and
 * setDateTimeRange change the range, and oldDateTimeRange keeps the last range that was not
 * all-day so it can be restored. checkSaveState requires a non-blank description, and createTask
 * then reads all this state and sends it through ScheduleApi, returning the awaited JumpDateInfo,
 * which may be null.
 */
package com.frame.daily.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorvilin.base.rxhttp.await.tryAwait
import com.dorvilin.base.utils.NumberUtils
import com.dorvilin.base.utils.ToastUtils
import com.dorvilin.router.XRouterHome
import com.frame.common.bean.JumpDateInfo
import com.frame.common.bean.RoleData
import com.frame.common.bean.SelectRepeatModel
import com.frame.common.bean.TimeNode
import com.frame.common.bean.toTimeNode
import com.frame.daily.REMIND_LIST
import com.frame.daily.ScheduleApi

/**
 * Describe:添加日程 viewmodel
 */
class AddTaskViewModel : ViewModel() {
    // 是否是全天
    val allDay by lazy { MutableLiveData(false) }

    val repeatModel by lazy { MutableLiveData<SelectRepeatModel>(SelectRepeatModel.None()) }

    // 参与人
    var selectRole: RoleData = XRouterHome.getUserService().myRole


    // 日程开始和结束时间
    var timeRange: MutableLiveData<Pair<TimeNode, TimeNode>> =
            MutableLiveData(Pair(TimeNode.now(), TimeNode.now()))
    /**
     * Last range that was not all-day, restored when all-day is switched off.
     */
    private var oldDateTimeRange: Pair<TimeNode, TimeNode> = Pair(TimeNode.now(), TimeNode.now())

    /**
     * 以当天的 01:00 开始，持续一小时
     */
    fun initTimeRange(currentToday: TimeNode) {
        // The start is midnight of the given date plus one hour, so any time on that date gives a
        // 01:00 start and a 02:00 end.
        val startTime = toTimeNode(TimeNode.of(currentToday.time.year, currentToday.time.monthValue,
                currentToday.time.dayOfMonth).time.plusHours(1).withMinute(0))
        val endTime = toTimeNode(startTime.time.plusHours(1))
        oldDateTimeRange = Pair(startTime, endTime)
        // This assigns a new LiveData instance, so observers of the previous instance never
        // receive this range.
        timeRange = MutableLiveData(Pair(startTime, endTime))
    }


    // 日程描述
    private var taskInfo = ""

    // 地点信息
    var address = ""

    // 提醒时间
    val remindList by lazy { REMIND_LIST.values.toMutableList() }

    // 服务器提醒取值
    private val remindValue by lazy { REMIND_LIST.keys.toMutableList() }

    // 提醒选择的角标
    var selectRemind: Int = 5

    // 可投影角色
    var selectVisibleRole: MutableList<RoleData> = mutableListOf(XRouterHome.getUserService().myRole)

    /**
     * 全天
     */
    fun setAllDay(open: Boolean) {
        if (open) {
            // The non-null assertion relies on every assignment in this class keeping timeRange's
            // value set.
            val value = timeRange.value!!
            val start = value.first
            val startTime = toTimeNode(start.time.withHour(0).withMinute(0))
            val end = value.second
            val endTime = toTimeNode(end.time.withHour(23).withMinute(59))
            // Example: 09:30–10:30 becomes 00:00–23:59 on the same dates. postValue applies later,
            // so observers can see allDay true before the range changes. oldDateTimeRange is left
            // untouched.
            timeRange.postValue(Pair(startTime, endTime))
        } else {
            timeRange.value = oldDateTimeRange
        }
        allDay.value = open
    }

    fun setDateTimeRange(start: TimeNode, end: TimeNode) {
        oldDateTimeRange = Pair(start, end)
        timeRange.value = oldDateTimeRange
    }

    fun setTaskInfo(taskInfo: String) {
        this.taskInfo = taskInfo
    }

    /**
     * 检查保存按钮的状态
     */
    fun checkSaveState() = let {
        // Only spaces and newlines are removed, so a description of tabs alone still passes.
        taskInfo.replace(" ", "").replace("\n", "").let {
            if (it.isEmpty()) {
                ToastUtils.get().shortToast("请输入日程内容")
                false
            } else
                true
        }
    }

    /**
     * 保存或修改日程
     */
    suspend  fun createTask(): JumpDateInfo? = let {
        val start = timeRange.value!!.first
        var end = timeRange.value!!.second
        // An end earlier than the start collapses to the start, which sends a zero-length range.
        if (end.time.isBefore(start.time)) {
            end = start
        }
        // selectRole is joined to a copy of this list below, and the toHashSet drops the
        // duplicates before sending.
        // Role ids that are null or not numeric are sent as -1. selectRemind indexes the keys
        // list, which shares REMIND_LIST's order with remindList.
        ScheduleApi.addOrUpdateTask(
                if (allDay.value == true) 1 else 0,  // 是否全天
                start.format(),
                end.format(),
                start.format("HH:mm"),
                end.format("HH:mm"),
                selectRole.roleId,
                repeatModel.value?.serverParam ?: "",  //重复标识
                remindValue[selectRemind],       // 定时提醒
                (selectVisibleRole + selectRole).toHashSet().map { role ->
                    role.roleId?.let { NumberUtils.toInt(it.toString(), -1) } ?: -1
                }.toMutableList(),
                address,
                XRouterHome.getUserService().userInfo.family?.familyId ?: "",
                taskInfo
        ).tryAwait()
    }

}
