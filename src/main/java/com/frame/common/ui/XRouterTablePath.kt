/*
 * Route path strings for timetable screens: nine short names that all equal /plank/bind_fragment,
 * followed by ten fragment_ constants that each have their own /timetable path.
 */
package com.frame.common.ui

class XRouterTablePath {

    companion object {
        /**
         * 添加去课程表
         */
        const val add_outcourse: String = "/plank/bind_fragment"

        /**
         * 创建课表
         */
        const val create_course: String = "/plank/bind_fragment"

        /**
         * 编辑课表
         */
        const val edit_course: String = "/plank/bind_fragment"

        /**
         * 编辑内部课表
         */
        const val edit_innercourse: String = "/plank/bind_fragment"

        /**
         * 编辑课表周次
         */
        const val edit_course_term: String = "/plank/bind_fragment"


        /**
         * 课表备注
         */
        const val inner_course_remark: String = "/plank/bind_fragment"

        /**
         * 编辑去课程表详情
         */
        const val edit_outcourse: String = "/plank/bind_fragment"

        /**
         * 添加上课课程
         */
        const val add_innercourse: String = "/plank/bind_fragment"

        /**
         * Modify Out Detail
         */
        const val modify_out_detail: String = "/plank/bind_fragment"


        /**
         * fragment_course_tab has no shared-path twin above. The other nine pair by name with the
         * constants above, such as fragment_add_outcourse with add_outcourse.
         */
        const val fragment_course_tab: String = "/timetable/fragment_course_tab"

        const val fragment_edit_innercourse: String = "/timetable/fragment_edit_innercourse"

        const val fragment_add_innercourse: String = "/timetable/fragment_add_innercourse"

        const val fragment_create_course: String = "/timetable/fragment_create_course"

        const val fragment_edit_course: String = "/timetable/fragment_edit_course"

        const val fragment_inner_course_remark: String = "/timetable/fragment_inner_course_remark"

        const val fragment_modify_out_detail: String = "/timetable/fragment_modify_out_detail"

        const val fragment_edit_course_term: String = "/timetable/fragment_edit_course_term"

        const val fragment_edit_outcourse: String = "/timetable/fragment_edit_outcourse"

        /**
         * Here and in the other path classes, /plank/bind_fragment is written out as a literal in
         * many constants, so changing XRouterPlankPath.BindFragment does not update them.
         */
        const val fragment_add_outcourse: String = "/timetable/fragment_add_outcourse"

    }
}
