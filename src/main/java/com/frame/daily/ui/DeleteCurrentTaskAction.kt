/*
 * Deletes only the current occurrence of the task being edited, by sending scope "CUR" and the
 * view model's time node. On a non-null response it posts an EventSkipTaskDate with the date to
 * jump to and sets a "delete" result on the host activity. The loading indicator wraps the whole
 * request.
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

internal class DeleteCurrentTaskAction(private val task: FragmentEditTask) : () -> Job {
    override fun invoke(): Job {
        // The returned Job runs in the fragment's lifecycleScope, so it is cancelled when that
        // lifecycle is destroyed.
        return task.lifecycleScope.tryLaunch {
            task.showLoading(false)
            // A null taskId is passed through as is, because detail may be unset.
            ScheduleApi.deleteTask(
                task.detail?.taskId,
                "CUR",
                task.viewModel.currentTimeNode.format()
            ).tryAwait()?.let {
                // The date event is posted before the activity result is set.
                LiveEventBus.get(EventSkipTaskDate::class.java).post(
                    EventSkipTaskDate(
                        it.jumpDateTimeNode().format()
                    )
                )
                IntentBuilder.builder(task.activityCommon())
                    .with("delete", "delete")
                    .setResult()
            }
            // This sits outside the let block, so the loading indicator is dismissed even when the
            // response is null.
            task.dismissLoading()
        }
    }
}
