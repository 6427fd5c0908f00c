/*
 * Handles the result of the course-subject picker. If a subject was chosen, its name is stored in
 * the view model and shown in tvCourseName. Otherwise an add dialog collects a new name, which is
 * stored, shown and registered through addSubject, and then the picker dialog passed in is closed.
 */
package com.frame.timetable.fragment

import com.dorvilin.ui.dialog.BaseNiceDialog
import com.frame.common.bean.CourseSubjectData
import com.frame.common.ui.dialog.AddInfoDialog

class CourseSelectedCallback(private val parent: ShowCourseDialog) :
    (BaseNiceDialog?, CourseSubjectData?, Boolean) -> Unit {
    override fun invoke(
        dialog: BaseNiceDialog?,
        data: CourseSubjectData?,
        selected: Boolean
    ) {
        if (selected) {
            // A null data sets the course name to an empty string instead of keeping the previous
            // name.
            parent.course.viewModel.courseName = data?.subjectName ?: ""
            parent.course.viewBinding.tvCourseName.text = parent.course.viewModel.courseName
        } else {
            class AddSubjectNameCallback(private val baseNiceDialog: BaseNiceDialog?) :
                (String) -> Unit {
                override fun invoke(name: String) {
                    parent.course.viewModel.courseName = name
                    parent.course.viewBinding.tvCourseName.text = parent.course.viewModel.courseName
                    parent.course.viewModel.addSubject(name)
                    // The picker is closed only after a new name arrives, so cancelling the add
                    // dialog leaves it open.
                    baseNiceDialog?.dismiss()
                }
            }

            AddInfoDialog().show(parent.course, "科目", 8, AddSubjectNameCallback(dialog))
        }
    }
}
