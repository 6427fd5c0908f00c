/*
 * Route path strings for the course module. The capitalised constants point at distinct /course
 * pages, while the lower-case twins below all share one bind_fragment path.
 */
package com.frame.common.ui

class XRouterCoursePath {

    /**
     * Const vals in a companion object compile to static final fields, so Java code and annotation
     * arguments can use them.
     */
    companion object {
        /**
         * 课表首页
         */
        const val Course: String = "/course/home"

        /**
         * 课表添加第一步
         */
        const val Course_Add_Step_One = "/course/addStepOne"

        /**
         * 课表添加第二步
         */
        const val Course_Add_Step_Two = "/course/addStepTwo"

        /**
         * 课表添加第三步
         */
        const val Course_CourseTerm: String = "/course/courseTerm"

        /**
         * 课表添加第四步
         */
        const val Course_CourseModify: String = "/course/courseModify"

        /**
         * 课表添加第五步（编辑）
         */
        const val Course_ModifyOutDetail = "/course/modifyOutDetail"

        /**
         * 课表添加第五步（添加）
         */
        const val Course_ModifyRemark: String = "/course/modifyRemark"

        /**
         * 添加非课程日程
         */
        const val Add_Course_OutCourse = "/course/AddoutCourse"

        /**
         * 编辑非课程日程
         */
        const val Edit_Course_OutCourse = "/course/EditoutCourse"

        /**
         * outer course页面>选择重复
         */
        const val fragment_outer_course_select_repeat: String = "/course/fragment_outer_course_select_repeat"

        /**
         * Each constant from here down holds the same text as XRouterPlankPath.BindFragment, so
         * any two of them compare equal and none of them alone names a distinct page.
         */
        const val course: String = "/plank/bind_fragment"

        const val courseAddStepOne: String = "/plank/bind_fragment"

        const val courseAddStepTwo: String = "/plank/bind_fragment"

        const val course_CourseTerm: String = "/plank/bind_fragment"

        const val course_CourseModify: String = "/plank/bind_fragment"

        const val course_ModifyOutDetail: String = "/plank/bind_fragment"
        const val course_ModifyRemark: String = "/plank/bind_fragment"
        const val add_course_OutCourse: String = "/plank/bind_fragment"

        const val edit_course_OutCourse: String = "/plank/bind_fragment"

        /**
         * Has the same name and value as XRouterSchedulePath.selectRepeat.
         */
        const val selectRepeat: String = "/plank/bind_fragment"

    }
}
