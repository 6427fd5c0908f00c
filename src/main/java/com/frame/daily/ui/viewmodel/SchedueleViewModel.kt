/*
 * Fetches a month's calendar points and a day's tasks from ScheduleApi in viewModelScope and
 * publishes them through LiveData. Each query first cancels its own earlier job, so a newer
 * request replaces the older one. Task results go out as a TaskListWrap that moves from LOADING to
 * ERROR, EMPTY or SUCCESS.
 */
package com.frame.daily.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dorvilin.base.rxhttp.await.timeout
import com.dorvilin.base.rxhttp.await.tryAwait
import com.frame.common.bean.TimeNode
import com.frame.common.bean.toTimeNode
import com.frame.common.ext.DEF_API_TIME_OUT
import com.frame.common.ext.tryLaunch
import com.frame.daily.ScheduleApi
import com.frame.daily.bean.CalenderPoint

import kotlinx.coroutines.Job

class SchedueleViewModel : ViewModel() {

    private var queryPointJob: Job? = null
    private var queryTaskJob: Job? = null

    val pointList : MutableLiveData<List<CalenderPoint>> by lazy {
        MutableLiveData<List<CalenderPoint>>()
    }

    val taskList : MutableLiveData<TaskListWrap> by lazy {
        MutableLiveData<TaskListWrap>()
    }

    fun queryPoint(current: TimeNode) {
        // Cancelling a job that has already finished does nothing; a running job is stopped, so
        // its stale result is never posted.
        if (null != queryPointJob && !queryPointJob!!.isCancelled) {
            queryPointJob?.cancel()
        }

        // The month is set to its first day, so a node on the 17th queries from the 1st. On
        // failure the error block is empty, and pointList keeps its old value.
        queryPointJob = viewModelScope.tryLaunch {
            //month始终为月初
            val month = current.time.withDayOfMonth(1)
            //请求3s超时
            ScheduleApi.queryPoint(month.toTimeNode()).timeout(DEF_API_TIME_OUT)
                .tryAwait {

                }?.let { pointList.postValue(it) }
        }
    }

    fun queryTaskList(current: TimeNode) {
        if (null != queryTaskJob && !queryTaskJob!!.isCancelled) {
            queryTaskJob?.cancel()
        }

        queryTaskJob = viewModelScope.tryLaunch {
            // LOADING is posted before the request, so observers can show progress while they
            // wait.
            taskList.postValue(TaskListWrap(TaskListState.LOADING))
            //请求3s超时
            ScheduleApi.queryTaskList(current).timeout(DEF_API_TIME_OUT)
                .tryAwait {
                    //请求失败
                    taskList.postValue(TaskListWrap(TaskListState.ERROR))
                }?.let {
                    //解析数据成功
                    if (it.isEmpty()) {
                        taskList.postValue(TaskListWrap(TaskListState.EMPTY))
                    } else {
                        // Each task is stamped with the requested day's formatted date before the
                        // list is posted.
                        it.forEach { task ->
                            //更新任务所属日期
                            task.currentDate = current.format()
                        }
                        taskList.postValue(TaskListWrap(TaskListState.SUCCESS, it))
                    }
                }

        }
    }
}
