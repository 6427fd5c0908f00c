/*
 * Pairs a query state with its tasks; the list is null when it is left out.
 */
package com.frame.daily.ui.viewmodel

import com.frame.daily.bean.TaskData

data class TaskListWrap(
    val state: TaskListState,
    val list: List<TaskData>? = null
)
