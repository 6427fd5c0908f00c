/*
 * Holds one task's data with the field names Gson maps and passes it between Android components as
 * a Parcelable. Derived properties read the raw string fields. Status and all-day flags compare
 * against code strings. Display times clip a multi-day task to the day held in currentDate. The
 * repeat text comes from parsing repeater. writeToParcel and Creator.createFromParcel must handle
 * the fields in the same order and encoding, because the parcel carries no field names.
 */
package com.frame.daily.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.frame.common.bean.SelectRepeatModel
import com.frame.common.bean.TimeNode
import com.frame.common.bean.toLocalDate
import com.frame.common.bean.toLocalTime
import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

@SuppressLint("ParcelCreator")
data class TaskData(
    val taskId: String?,//任务编号
    val familyFid: String?,
    @SerializedName(value = "allDay",alternate = ["isAllDay"]) val allDay: String?,//是否全天 1是
    var currentDate: String = TimeNode.now().format(),
    val taskBeginDate: String?,
    val taskEndDate: String?,
    val beginTime: String?,
    val endTime: String?,
    val taskAddress: String?,
    val repeater: String?,//重复提醒设置
    val mentionSetting: String?,//提醒设置

    val viewRoleIds: List<Int>?,//查看角色权限
    val permissionType: String?,//权限类型
    val canEditer: Boolean,
    val assignToRoleId: String?,
    val assignToRoleName: String?,
    val assignToRoleHeadPic: String?,
    val calendarStatus: String?,//任务状态 2执行中 3已完成
    val taskCalendarId: String?,
    val taskContent: String?
) : Parcelable {

  /**
   * This is true whenever the begin and end date strings are equal, including when both are null.
   * A task spanning several days gives false.
   */
  val isRepeatTask: Boolean
    get() = taskBeginDate == taskEndDate //是否重复日程

  val beginTimeShow: String?
    get() {
      if (isRepeatTask) return beginTime
      // Take a task running from day A 09:00 to day C 18:00. Viewed on A it shows 09:00, and on B
      // or C it shows 00:00. currentDate defaults to TimeNode.now().format(), so both sides use
      // that format.
      if (currentDate == taskBeginTimeNode().format()) {
        return beginTime
      } else {
        return "00:00"
      }
    }

  val endTimeShow: String?
    get() {
      if (isRepeatTask) return endTime
      // This mirrors beginTimeShow. On day C the same task shows 18:00, and on A or B it shows
      // 23:59.
      if (currentDate == taskEndTimeNode().format()) {
        return endTime
      } else {
        return "23:59"
      }
    }

  /**
   * Joins the parsed begin date with the parsed begin time. beginTimeShow formats the result to
   * compare it with currentDate.
   */
  fun taskBeginTimeNode() = TimeNode.of(
      LocalDateTime.of(
          taskBeginDate.toLocalDate(),
          beginTime.toLocalTime()
      )
  )

  fun taskEndTimeNode() = TimeNode.of(
      LocalDateTime.of(
          taskEndDate.toLocalDate(),
          endTime.toLocalTime()
      )
  )

  val showRepeatText: String
    get() = repeatModel.detailDescribeText

  /**
   * Falls back to SelectRepeatModel.None() when repeater is null or when SelectRepeatModel.text
   * returns null for it.
   */
  val repeatModel: SelectRepeatModel
    get() = SelectRepeatModel.text(repeater ?: "") ?: SelectRepeatModel.None()

  val isOpenAllDay: Boolean
    get() = allDay == "1"

  val isGoing: Boolean
    get() = calendarStatus == "2"// 执行中

  val isFinish: Boolean
    get() = calendarStatus == "3" //已完成

  override fun describeContents(): Int {
    return 0
  }

  /**
   * The order of writes here is the wire format. Adding, removing or reordering a write without
   * the matching read in createFromParcel shifts every later value.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(taskId)
    parcel.writeString(familyFid)
    parcel.writeString(allDay)
    parcel.writeString(currentDate)
    parcel.writeString(taskBeginDate)
    parcel.writeString(taskEndDate)
    parcel.writeString(beginTime)
    parcel.writeString(endTime)

    parcel.writeString(taskAddress)
    parcel.writeString(repeater)
    parcel.writeString(mentionSetting)

    // The list is written as a flag (1 if present, 0 if null), then its size, then each id. This
    // keeps a null list distinct from an empty one.
    if (viewRoleIds != null) {
      parcel.writeInt(1)
      parcel.writeInt(viewRoleIds.size)
      viewRoleIds.forEach { id ->
        parcel.writeInt(id)
      }
    } else {
      parcel.writeInt(0)
    }

    parcel.writeString(permissionType)
    // The boolean travels as an int, 1 or 0.
    parcel.writeInt(if (canEditer) 1 else 0)
    parcel.writeString(assignToRoleId)
    parcel.writeString(assignToRoleName)
    parcel.writeString(assignToRoleHeadPic)
    parcel.writeString(calendarStatus)
    parcel.writeString(taskCalendarId)
    parcel.writeString(taskContent)
  }

  /**
   * Rebuilds a TaskData by reading values in exactly the order writeToParcel writes them.
   */
  class Creator : Parcelable.Creator<TaskData> {
    override fun createFromParcel(parcel: Parcel): TaskData {
      val taskId: String? = parcel.readString()
      val familyFid: String? = parcel.readString()
      val allDay: String? = parcel.readString()
      // currentDate is non-null in the constructor and is written from that value, so the !!
      // depends on the parcel having come from writeToParcel.
      val currentDate: String = parcel.readString()!!
      val taskBeginDate: String? = parcel.readString()
      val taskEndDate: String? = parcel.readString()
      val beginTime: String? = parcel.readString()
      val endTime: String? = parcel.readString()
      val taskAddress: String? = parcel.readString()
      val repeater: String? = parcel.readString()
      val mentionSetting: String? = parcel.readString()

      var viewRoleIds: MutableList<Int>? = null
      // A 0 flag leaves viewRoleIds null. Otherwise size ids follow in order.
      if (parcel.readInt() != 0) {
        val size = parcel.readInt()
        viewRoleIds = MutableList(size) {
          parcel.readInt()
        }
      }

      val permissionType: String? = parcel.readString()
      val canEditer: Boolean = parcel.readInt() != 0
      val assignToRoleId: String? = parcel.readString()
      val assignToRoleName: String? = parcel.readString()
      val assignToRoleHeadPic: String? = parcel.readString()
      val calendarStatus: String? = parcel.readString()
      val taskCalendarId: String? = parcel.readString()
      val taskContent: String? = parcel.readString()

      return TaskData(
          taskId = taskId,
          familyFid = familyFid,
          allDay = allDay,
          currentDate = currentDate,
          taskBeginDate = taskBeginDate,
          taskEndDate = taskEndDate,
          beginTime = beginTime,
          endTime = endTime,
          taskAddress = taskAddress,
          repeater = repeater,
          mentionSetting = mentionSetting,
          viewRoleIds = viewRoleIds,
          permissionType = permissionType,
          canEditer = canEditer,
          assignToRoleId = assignToRoleId,
          assignToRoleName = assignToRoleName,
          assignToRoleHeadPic = assignToRoleHeadPic,
          calendarStatus = calendarStatus,
          taskCalendarId = taskCalendarId,
          taskContent = taskContent
      )
    }

    override fun newArray(size: Int): Array<TaskData?> {
      return arrayOfNulls<TaskData>(size)
    }

  }

  companion object {

    @JvmField
    val CREATOR = Creator()

  }
}
