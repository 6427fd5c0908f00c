/*
 * Saves the course edit in CUR mode for the current date on the fragment's lifecycle scope. A
 * loading indicator is shown around the view model call, and the fragment finishes only when the
 * save reports success.
 */
package com.frame.timetable.fragment

import androidx.lifecycle.lifecycleScope
import com.dorvilin.base.utils.ToastUtils
import com.frame.common.ext.tryLaunch
import kotlinx.coroutines.Job

/**
 * 以 CUR 方式保存课程修改
 */
class SaveCurrentCourseAction(private val fragment: FragmentEditOutCourse): () -> Job {
    override fun invoke(): Job {
        return fragment.lifecycleScope.tryLaunch {
            fragment.showLoading(false)
            val result = fragment.viewModel.save(
                "CUR",
                fragment.viewModel.courseArgs.currentDate
            )
            if (result) {
                ToastUtils.get().shortToast("修改成功")
                fragment.finish()
            }
            // Reached after both outcomes, so a false result leaves the screen open with loading
            // cleared.
            fragment.dismissLoading()
        }
    }
}
