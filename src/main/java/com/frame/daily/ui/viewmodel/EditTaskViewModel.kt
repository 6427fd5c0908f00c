/*
 * Holds the form state for editing a schedule task and sends it to the server. The screen updates
 * the time range, all-day flag, repeat, reminder index, visible roles and text through these
 * members. checkSaveState checks the text before saving, and editTask then reads all of this state
 * into one ScheduleApi.addOrUpdateTask call. currentTimeNode must be assigned before editTask
 * runs.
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

class EditTaskViewModel : ViewModel() {

    /**
     * 添加人
     */
    var selectRole: RoleData = XRouterHome.getUserService().getMyRole()

    /**
     * 是否全天
     */
    val allDay by lazy { MutableLiveData(false) }

    /**
     *  是否是任务事件
     */
    var isRepeatTask = false

    /**
     * 本次安排的时间节点
     */
    lateinit var currentTimeNode: TimeNode

    /**
     * 重复选择
     */
    val repeatModel by lazy { MutableLiveData<SelectRepeatModel>() }


    /**
     * 开始结束时间 pair
     * 使用 MutableLiveData 管理
     */
    var  timeRange = MutableLiveData<Pair<TimeNode, TimeNode>>(Pair(TimeNode.now(), TimeNode.now()))

    /**
     * 之前设置的开始结束时间 pair
     * 关闭全天时根据这个记录恢复时间
     */
    private var oldDateTimeRange= Pair(TimeNode.now(), TimeNode.now())


    /**
     * 任务信息
     */
    private var taskInfo = ""



    /**
     * 地址描述
     */
    var address = ""

    /**
     * 提醒列表 for pop
     */
    val remindList by lazy { REMIND_LIST.values.toMutableList() }

    /**
     * Built from the same REMIND_LIST as remindList, so an index picked from the popup list
     * selects the matching key here.
     */
    private val remindValue by lazy { REMIND_LIST.keys.toMutableList()  }



    /**
     * Index into remindValue read by editTask; the default 5 needs REMIND_LIST to hold at least
     * six entries.
     */
    var selectRemind =5


    /**
     * 可见列表成员
     */
    var selectVisibleRole: MutableList<RoleData> = mutableListOf(XRouterHome.getUserService().getMyRole())


    /**
     *  设置全天
     *  开启  pair["00:00","23:59"]
     *  关闭  根据之前的时间记录。
     */
    fun setAllDay(open: Boolean){
        // Keeps each node's date and sets the times to 00:00 and 23:59, so 09:30–11:00 becomes
        // 00:00–23:59 on the same days; postValue applies this later on the main thread, while
        // allDay is set at once.
        if (open){
            timeRange.postValue(Pair(timeRange.value!!.first.time.withHour(0).withMinute(0).toTimeNode(),
                timeRange.value!!.second.time.withHour(23).withMinute(59).toTimeNode()))
        }else{
            // Restores the range last passed to setDateTimeRange, or the two now nodes from
            // construction, so the all-day times are dropped.
            timeRange.value = oldDateTimeRange
        }
        allDay.value=open
    }

    /**
     *  设置时间更新
     */
    fun setDateTimeRange(start: TimeNode, end: TimeNode){
        // Recorded so that turning all-day off can restore this range.
        oldDateTimeRange= Pair(start,end)
        timeRange.value = oldDateTimeRange
    }

    /**
     * 设置日程内容
     */
    fun setTaskInfo(taskInfo: String) {
        this.taskInfo=taskInfo
    }


    fun checkSaveState(): Boolean{
        // Text made only of spaces and line breaks counts as empty, so a toast is shown and saving
        // is refused.
        if(taskInfo.replace(" ","").replace("\n","").isEmpty()){
            ToastUtils.get().shortToast("\u8bf7\u8f93\u5165\u65e5\u7a0b\u5185\u5bb9")
            return false
        }
        return true
    }



    suspend fun editTask(taskId:String): JumpDateInfo? {

        val dateTime = timeRange.value!!

        var endDateTime= dateTime.second
        // An end before the start is raised to the start, so 14:00–13:00 is sent as 14:00–14:00.
        if (dateTime.second.time.isBefore(dateTime.first.time)){
            endDateTime=dateTime.first
        }

        val visibleRole = selectVisibleRole.toMutableList()

        // visibleRole is a copy of selectVisibleRole, so the role added here is in the ids sent
        // below without changing the selection.
        visibleRole.add(selectRole)

        // The all-day flag is sent as 1 or 0 and times as HH:mm. Visible roles are deduplicated
        // through a set, and a null roleId is sent as -1. An absent family id becomes an empty
        // string.
        val bean=  ScheduleApi.addOrUpdateTask(
            if (allDay.value==true)1 else 0,
            dateTime.first.format(),
            endDateTime.format(),
            dateTime.first.format("HH:mm"),
            endDateTime.format("HH:mm"),
            selectRole.roleId,
            repeatModel.value?.serverParam?:"",
            remindValue[selectRemind],

            visibleRole.toHashSet().map { role -> role.roleId?.let { NumberUtils.toInt(it.toString(),-1) } ?: -1 }.toMutableList() ,
            address,
            XRouterHome.getUserService().getUserInfo().family?.familyId ?: "",// 当前操作的家庭
            taskInfo,
            taskId,
            currentTimeNode.format()
        ).tryAwait()

        return bean
    }

}
