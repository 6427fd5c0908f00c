/*
 * Loads an outer course's details by id while a loading indicator shows, then opens a bottom
 * dialog bound to that data. The dialog's modify and share buttons close it and report back
 * through one callback, passing the data and an action code.
 */
package com.frame.common.ui.dialog

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.dorvilin.base.rxhttp.await.tryAwait
import com.dorvilin.ui.dialog.SuperNiceDialog
import com.frame.common.R
import com.frame.common.bean.OuterCourseDetailData
import com.frame.common.databinding.DialogScanOutercourseBinding
import com.frame.common.ext.clickWithTrigger
import com.frame.common.ext.tryLaunch
import com.frame.common.http.PlankApi
import com.frame.common.ui.fragment.FragmentCommon

class ScanOuterCourseDialog {

    /**
     * The callback receives the course data plus an action code: 0 for modify, 1 for share.
     */
    fun show(fragment: FragmentCommon, courseId: String, showModify: Boolean = false, callback: (OuterCourseDetailData?, Int) -> Unit) {
        fragment.lifecycleScope.tryLaunch {
            fragment.showLoading(false)
            // A null result skips the dialog, but loading is still dismissed below.
            PlankApi.getOuterCourseDetail(courseId).tryAwait()?.let {
                showDialog(fragment, it, showModify, callback)
            }
            // This runs once showDialog returns, not when the user closes the dialog.
            fragment.dismissLoading()
        }
    }

    private fun showDialog(fragment: FragmentCommon, data: OuterCourseDetailData, showModify: Boolean = false, callback: (OuterCourseDetailData?, Int) -> Unit) {
        SuperNiceDialog(DialogScanOutercourseBinding::class.java).show(fragment) {
            setAnimStyle(R.style.base_dialog_bottom_animation)
            setConvertListener { viewBinding, dialog ->
                viewBinding.ivClose.clickWithTrigger { dialog?.dismiss() }
                data?.run {
                    viewBinding.tvName.text = courseName
                    viewBinding.tvOrganName.text = courseInstitution
                    // For example, begin "9:00" and end "11:00" display as "9:00-11:00".
                    viewBinding.tvTimeRange.text = "${courseBeginTime}-${courseEndTime}"
                    viewBinding.tvSpeaker.text = "$teacherName（主讲）"
                    viewBinding.tvAssistant.text = "$teacherTutor（辅导员/班主任）"
                    viewBinding.tvAddress.text = courseAddress
                }
                // When showModify is false, GONE removes the button from the layout, so code 0 is
                // never sent.
                viewBinding.tvModify.visibility = if (showModify) View.VISIBLE else View.GONE
                viewBinding.tvModify.clickWithTrigger {
                    dialog?.dismiss()
                    callback.invoke(data, 0)
                }
                viewBinding.tvShare.clickWithTrigger {
                    dialog?.dismiss()
                    callback.invoke(data, 1)
                }
            }
        }
    }
}
