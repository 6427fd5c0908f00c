/*
 * Holds timetable state for several roles. It keeps a LiveData list of visible courses fetched
 * from TableApi, a per-role week-start date cache, a per-role cache of fetched course tables, and
 * a per-role current table. The table cache is keyed first by roleId, then by timetable id
 * concatenated with a date. A successful load of the visible list clears the date cache, so each
 * role's week is recomputed from the current Monday on its next lookup.
 */
package com.frame.timetable.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorvilin.base.rxhttp.await.tryAwait
import com.frame.common.bean.TimeNode
import com.frame.common.bean.toTimeNode
import com.frame.common.ext.tryLaunch
import com.frame.timetable.TableApi
import com.frame.timetable.bean.CourseTablesBean
import com.frame.timetable.bean.CourseVisibleBean
import java.time.DayOfWeek
import java.time.temporal.TemporalAdjusters

class CourseViewModel : ViewModel() {

    // 当前课表的角色ID
    var currentRoleId: String = ""

    // 切换课表的目标角色ID
    var switchRoleId: String = ""

    private val _courseLiveData: MutableLiveData<List<CourseVisibleBean>> by lazy {
        MutableLiveData()
    }
    val courseLiveData: LiveData<List<CourseVisibleBean>> = _courseLiveData

    // 缓存每个账号给课表当前的日期，key=roleId,value=date
    private val childCurrentCourseDateMap by lazy { HashMap<String, String>() }

    // 缓存每个账号的课程表，< roleId,课表Id + date, 课表>
    private val allCourseMap by lazy { HashMap<String, MutableMap<String, CourseTablesBean>>() }

    // 缓存儿童当前的课表
    private val childCurrentCourseMap by lazy { HashMap<String, CourseTablesBean>() }

    fun loadAllCourse() {
        // 加载可见的课程表
        viewModelScope.tryLaunch {
            val tryAwait =
                TableApi.getCourseVisible().tryAwait {
                    // On a failed request the LiveData is set to null, replacing any earlier list.
                    _courseLiveData.postValue(null)
                }
            if (tryAwait != null) {
                // The date cache is cleared before the new list is posted, so observers reacting
                // to the list get a freshly computed week for each role.
                clearChildCurrentCourseDate()
                _courseLiveData.postValue(tryAwait)
            }
        }
    }

    /**
     * 获取孩子当前的课程表的日期
     */
    fun findChildCurrentCourseDate(roleId: String): String {
        val date = childCurrentCourseDateMap[roleId]
        // A cached empty string counts as missing and is recomputed.
        if (!date.isNullOrEmpty()) {
            return date
        }
        // Example: on a Wednesday the stored value is that week's Monday, formatted, and later
        // calls return it until it is updated or cleared.
        val findNearMonday = findNearMonday(TimeNode.now())
        childCurrentCourseDateMap[roleId] = findNearMonday.format()
        return findNearMonday.format()
    }

    /**
     * @param date 更新为指定日期所在周，就周一作为缓存日期
     */
    fun updateChildCurrentCourseDate(roleId: String, date: TimeNode = TimeNode.now()) {
        // Only roles that already have a cached date are moved. A role never looked up gets no
        // entry here and later falls back to the current week.
        if (childCurrentCourseDateMap.containsKey(roleId)) {
            val findNearMonday = findNearMonday(date)
            childCurrentCourseDateMap[roleId] = findNearMonday.format()
        }
    }

    /**
     * 清除学生当前课表的日期配置
     */
    fun clearChildCurrentCourseDate() {
        childCurrentCourseDateMap.clear()
    }

    /**
     * 查找指定日期所在周的周一
     */
    fun findNearMonday(timeNode: TimeNode): TimeNode {
        // previousOrSame leaves a Monday unchanged and moves a Sunday back six days, so weeks run
        // Monday to Sunday.
        val previousOrSame =
            timeNode.time.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
        return previousOrSame.toTimeNode()
    }

    /**
     * 清除全部角色课程
     */
    fun clearAllUserCourse() {
        allCourseMap.clear()
    }

    /**
     * 清除指定角色课程
     */
    fun clearUserCourse(roleId: String) {
        if (allCourseMap.containsKey(roleId)) {
            allCourseMap.remove(roleId)
        }
    }

    /**
     * 找课表如果存在就返回
     */
    fun loadCourseFromCache(
        roleId: String,
        timeTableId: String,
        date: String
    ): CourseTablesBean? {
        // An empty date returns null without touching the cache.
        if (date.isEmpty()) {
            return null
        }
        val courseTableMap = allCourseMap[roleId]
        return if (courseTableMap == null) {
            null
        } else {
            // The key is plain concatenation of table id and date, matching the key written by
            // loadCourseFromNet.
            return courseTableMap[timeTableId + date]
        }
    }

    /**
     * 从网络加载课表并缓存
     */
    suspend fun loadCourseFromNet(
        roleId: String,
        timeTableId: String?,
        date: String
    ): CourseTablesBean? {
        if (timeTableId == null || date.isEmpty()) {
            return null
        }
        // The failure handler is empty, so a failed request returns null and nothing is cached.
        return TableApi.getCourseTables(timeTableId, date).tryAwait {
        }?.apply {
            // The inner map is created on a role's first successful fetch. Putting it back when it
            // already exists is harmless.
            var courseTableMap = allCourseMap[roleId]
            if (courseTableMap == null) {
                courseTableMap = mutableMapOf()
            }
            courseTableMap[timeTableId + date] = this
            allCourseMap[roleId] = courseTableMap
        }
    }

    fun clearAllChildCurrentCourse() {
        childCurrentCourseMap.clear()
    }

    /**
     * 找课表如果存在就返回
     */
    fun findChildCurrentCourse(roleId: String): CourseTablesBean? {
        return childCurrentCourseMap[roleId]
    }

    /**
     * 找课表如果存在就返回
     */
    fun findChildCurrentCourse(): CourseTablesBean? {
        return findChildCurrentCourse(currentRoleId)
    }

    // 更新当前角色及其课表
    fun updateChildTable(roleId: String, table: CourseTablesBean) {
        // This also switches currentRoleId, which the no-argument findChildCurrentCourse reads.
        currentRoleId = roleId
        childCurrentCourseMap[roleId] = table
    }

    fun findCourseByRoleId(roleId: String): CourseVisibleBean? {
        // Searches the latest posted list, which is null until loadAllCourse succeeds or after a
        // failed load, giving null here.
        return courseLiveData.value?.firstOrNull {
            it.roleId == roleId
        }
    }
}
