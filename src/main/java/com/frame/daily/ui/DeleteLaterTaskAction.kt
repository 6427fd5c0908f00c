/*
 * Deletes the task being edited at the view model's current time node, sending scope "CUR_LATER"
 * instead of "CUR". On success it broadcasts the date to jump to and marks the activity result as
 * "delete". The Job is launched in the fragment's lifecycleScope and is returned so the caller can
 * track it.
 */
package com.frame.daily.ui

import androidx.lifecycle.lifecycleScope
import com.dorvilin.base.frame.easyrouter.IntentBuilder
import com.dorvilin.base.rxhttp.await.tryAwait
import com.frame.common.event.EventSkipTaskDate
import com.frame.common.ext.tryLaunch
import com.frame.daily.ScheduleApi
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Job

internal class DeleteLaterTaskAction(private val task: FragmentEditTask) : () -> Job {
    override fun invoke(): Job {
        // showLoading(false) is called before the request and dismissLoading at the end, so the
        // two calls always run as a pair.
        return task.lifecycleScope.tryLaunch {
            task.showLoading(false)
            // Same flow as the other delete actions, with scope "CUR_LATER". A null response skips
            // the event and the result.
            ScheduleApi.deleteTask(
                task.detail?.taskId,
                "CUR_LATER",
                task.viewModel.currentTimeNode.format()
            ).tryAwait()?.let {
                // Subscribers to EventSkipTaskDate get the formatted jump date taken from the
                // response.
                LiveEventBus.get(EventSkipTaskDate::class.java).post(
                    EventSkipTaskDate(
                        it.jumpDateTimeNode().format()
                    )
                )
                // The result carries the extra "delete"="delete", which the launching screen can
                // check.
                IntentBuilder.builder(task.activityCommon())
                    .with("delete", "delete")
                    .setResult()
            }
            // The indicator is dismissed whether or not the response arrived.
            task.dismissLoading()
        }
    }
}
