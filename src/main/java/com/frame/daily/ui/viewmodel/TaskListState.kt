/*
 * States that a task list query reports to its observers.
 */
package com.frame.daily.ui.viewmodel

enum class TaskListState {
    SUCCESS,
    ERROR,
    LOADING,
    EMPTY
}
