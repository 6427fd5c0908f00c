/*
 * Receives the result of the repeat-selection screen and, when isSuccess passes for the key
 * repeat, puts the returned SelectRepeatModel into the view model's repeatModel.
 */
package com.frame.timetable.fragment

import com.dorvilin.base.frame.easyrouter.ActivityResult
import com.dorvilin.base.frame.easyrouter.OnActivityResultListener
import com.frame.common.bean.SelectRepeatModel

class RepeatResultListener(
    private val parent: ShowRepeatDialog
) : OnActivityResultListener {
    override fun onReceiveResult(result: ActivityResult) {
        if (result.isSuccess("repeat")) {
            val value = result.data.getParcelableExtra<SelectRepeatModel>("repeat")
            parent.course.viewModel.repeatModel.value = value
        }
    }
}
