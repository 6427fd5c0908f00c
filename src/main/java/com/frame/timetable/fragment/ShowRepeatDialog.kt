/*
 * Click handler that opens the repeat-selection screen with the current repeatModel value under
 * the key repeat, and passes the returned result to RepeatResultListener.
 */
package com.frame.timetable.fragment

import android.widget.LinearLayout
import com.dorvilin.router.XRouterCourse

class ShowRepeatDialog(val course: FragmentEditOutCourse) :
    (LinearLayout) -> Unit {
    override fun invoke(it: LinearLayout) {
        XRouterCourse.selectRepeat()
            .withParcelable("repeat",
                course.viewModel.repeatModel.value
            )
            .navigation(course.activityCommon(), RepeatResultListener(this))
    }
}
