/*
 * Fetches a share code for a school's timetable while the fragment shows a loading indicator, then
 * shows that code in a bottom-animated dialog labelled with the term name; show drives the request
 * and passes the code to showDialog, which builds and displays the dialog.
 */
package com.frame.timetable.dialog

import androidx.lifecycle.lifecycleScope

import com.dorvilin.base.rxhttp.await.tryAwait
import com.dorvilin.ui.dialog.NiceDialogFragment
import com.frame.common.ext.clickWithTrigger
import com.frame.common.ext.tryLaunch
import com.frame.common.http.PlankApi
import com.frame.common.ui.fragment.FragmentCommon
import com.frame.timetable.databinding.DialogShareInnerCourseBinding

class ShareInnerCourseDialog {

    fun show(timetableSchoolId: String, termName: String, fragment: FragmentCommon) {
        fragment.lifecycleScope.tryLaunch {
            fragment.showLoading()
            // A null result leaves the dialog unshown, and the code moves straight on to hide the
            // loading indicator.
            PlankApi.shareInnerCourse(timetableSchoolId).tryAwait()?.let {
                showDialog(it, termName, fragment)
            }
            // Reached whether or not a code came back, so the loading indicator does not stay up
            // after an empty response.
            fragment.dismissLoading()
        }
    }

    private fun showDialog(code: String, termName: String, fragment: FragmentCommon) {
        NiceDialogFragment<DialogShareInnerCourseBinding>()
            .layout(DialogShareInnerCourseBinding::class.java)
            .config {
                animStyleRes = com.dorvilin.base.R.style.base_dialog_bottom_animation
            }
            .bind { viewBinding, dialog ->
                viewBinding.ivClose.clickWithTrigger {
                    dialog.dismiss()
                }
                // The label puts the term name in front of a fixed suffix, and the code itself
                // goes in a separate view below.
                viewBinding.tvInfo.text = "${termName}的课表号："
                viewBinding.tvCode.text = code
            }
            .show(fragment)
    }
}
