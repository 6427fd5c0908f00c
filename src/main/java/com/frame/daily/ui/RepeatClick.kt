/*
 * Opens the repeat-selection screen, passing in the view model's current repeat setting. When that
 * screen returns a successful "repeat" result, the chosen SelectRepeatModel is written back into
 * repeatModel for observers.
 */
package com.frame.daily.ui

import android.widget.LinearLayout
import com.dorvilin.base.frame.easyrouter.OnActivityResultListener
import com.dorvilin.router.XRouterSchedule
import com.frame.common.bean.SelectRepeatModel

internal class RepeatClick(private val task: FragmentEditTask) :
    (LinearLayout) -> Unit {
    override fun invoke(it: LinearLayout) {
        // This may be null if no repeat has been set yet, and it is passed on as is.
        val repeat = task.viewModel.repeatModel.value
        XRouterSchedule
            .selectRepeat()
            .withParcelable("repeat", repeat)
            .navigation(task.activityCommon(), OnActivityResultListener {
                // A cancelled or unsuccessful result leaves repeatModel unchanged.
                if (it.isSuccess("repeat")) {
                    val selected = it.data.getParcelableExtra<SelectRepeatModel>("repeat")
                    task.viewModel.repeatModel.value = selected
                }
            })
    }
}
