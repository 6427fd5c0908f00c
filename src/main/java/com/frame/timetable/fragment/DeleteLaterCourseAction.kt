/*
 * Asks the server to delete the outer course in courseArgs with scope "CUR_LATER", inside the
 * fragment's lifecycleScope, with loading shown around the request. A non-null reply is toasted
 * and turned into an EventDeleteOutCourse, then the screen finishes.
 */
package com.frame.timetable.fragment

import androidx.lifecycle.lifecycleScope
import com.dorvilin.base.rxhttp.await.tryAwait
import com.dorvilin.base.utils.ToastUtils
import com.dorvilin.router.XRouterHome
import com.frame.common.event.EventDeleteOutCourse
import com.frame.common.ext.tryLaunch
import com.frame.timetable.TableApi
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Job

class DeleteLaterCourseAction(private val course: FragmentEditOutCourse) : () -> Job {

  override fun invoke(): Job {
    return course.lifecycleScope.tryLaunch {
      course.showLoading()
      // Passes "CUR_LATER" where DeleteCurrentCourseAction and DeleteCurrentCourseAltAction
      // pass "CUR"; the rest of the flow is identical.
      val tempDate = TableApi.deleteOuterCourse(
              course.viewModel.courseArgs.courseId,
              "CUR_LATER",
              course.viewModel.courseArgs.currentDate
      )
              .tryAwait()
      // A null result leaves the screen open with no toast or event; only dismissLoading follows.
      if (tempDate != null) {
        ToastUtils.get().shortToast("删除成功")
        // 发送事件
        val roleData = XRouterHome.getUserService().getRoleList()
                .firstOrNull { it.roleName == course.viewModel.courseArgs.roleName }
        if (roleData != null) {
          // The event carries the roleId of the first role named courseArgs.roleName and
          // tempDate.jumpDateTimeNode().format() as its date string.
          LiveEventBus.get(EventDeleteOutCourse::class.java)
                  .post(EventDeleteOutCourse(roleData.roleId, tempDate.jumpDateTimeNode().format()))
        }
        course.finish()
      }
      course.dismissLoading()
    }
  }
}
