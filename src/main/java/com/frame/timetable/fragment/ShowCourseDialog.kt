/*
 * Click handler that opens the course-subject picker and passes its result to
 * CourseSelectedCallback, which reaches the fragment through course.
 */
package com.frame.timetable.fragment

import android.widget.LinearLayout
import com.frame.common.ui.dialog.SelectCourseDialog

class ShowCourseDialog(val course: FragmentEditOutCourse) : (LinearLayout) -> Unit {
    override fun invoke(it: LinearLayout) {
        SelectCourseDialog().show(
            course, "O",
            CourseSelectedCallback(this)
        )
    }
}
