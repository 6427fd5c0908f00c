/*
 * Route path strings for the schedule module, mixing its own bind fragment path, the shared plank
 * path and distinct per-screen fragment paths.
 */
package com.frame.common.ui

class XRouterSchedulePath {

    companion object{
        const val Schedule: String = "/schedule/home"

        /**
         * addTask and editTask below reuse this same value, while taskDetail and selectRepeat use
         * the plank path instead, so none of those four is unique.
         */
        const val TaskBindFragment: String = "/schedule/bind_fragment"

        /**
         * Task Detail
         */
        const val taskDetail: String = "/plank/bind_fragment"

        /**
         * 添加事务
         */
        const val addTask: String = "/schedule/bind_fragment"

        /**
         * 编辑事务
         */
        const val editTask: String = "/schedule/bind_fragment"

        /**
         * 选择重复
         */
        const val selectRepeat: String = "/plank/bind_fragment"

        /**
         * 添加日程
         */
        const val fragment_add_task: String = "/schedule/fragment_add_task"

        /**
         * 编辑日程
         */
        const val fragment_edit_task: String = "/schedule/fragment_edit_task"

        /**
         * 日程详情
         */
        const val fragment_task_detail: String = "/schedule/fragment_task_detail"

        /**
         * 选择重复
         */
        const val fragment_select_repeat: String = "/schedule/fragment_select_repeat"

    }
}
