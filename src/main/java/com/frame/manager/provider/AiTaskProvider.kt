/*
 * Routes each AiTaskData to a row provider: outer courses go to AiCourseProvider, schedules go to
 * AiScheduleProvider, and anything else maps to no provider. The course check runs first, so an
 * item that matches both is drawn as a course.
 */
package com.frame.manager.provider

import com.dorvilin.ui.adapter.multi.MultiItemViewProvider
import com.frame.manager.FragmentAiManager
import com.frame.manager.bean.AiTaskData

class AiTaskProvider(fragment: FragmentAiManager) : MultiItemViewProvider<AiTaskData>() {

    init {
        with(AiCourseProvider())
        with(AiScheduleProvider(fragment))
    }

    override fun withLinker(item: AiTaskData): Class<*>? {
        return if (item != null && item.isOuterCourse()) {
            AiCourseProvider::class.java
        } else if (item !=null && item.isSchedule()){
            AiScheduleProvider::class.java
        }else{
            null
        }
    }
}
