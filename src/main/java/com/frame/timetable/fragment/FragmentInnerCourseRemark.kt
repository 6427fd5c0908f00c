/*
 * Edits the remark for one day: the date and remark arrive in the launch bundle, the edit box is
 * filled when the fragment first becomes visible, and typing is capped at 15 characters. A "保存"
 * action in the title bar calls save, which cleans the text and hands it back as the activity
 * result with a success flag. The view setup reads fields that getBundleData fills, so the bundle
 * must be delivered before first visibility.
 */
package com.frame.timetable.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorvilin.base.frame.easyrouter.IntentBuilder
import com.dorvilin.base.utils.ToastUtils
import com.frame.common.ext.viewBindings
import com.frame.common.ui.fragment.FragmentCommon
import com.frame.timetable.R
import com.frame.timetable.databinding.FragmentInnerCourseRemarkBinding

@Route(path = "/timetable/fragment_inner_course_remark")
class FragmentInnerCourseRemark : FragmentCommon() {

    /**
     * Stays empty when the bundle is null or has no "date" key.
     */
    private var currentDate = ""
    private var currentRemark = ""
    private val viewBinding by viewBindings<FragmentInnerCourseRemarkBinding>()

    override fun bindRootView(context: Context): View {
        return viewBinding.root
    }

    override fun getBundleData(bundle: Bundle?) {
        super.getBundleData(bundle)
        currentDate = bundle?.getString("date") ?: ""
        currentRemark = bundle?.getString("remark") ?: ""
    }

    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        activityCommon().simpleTitleBar?.addRightTextView("保存", textColor = R.color.xb_app_common_color, click = { save() })
        viewBinding.modifyRemarkDate.text = "周$currentDate"
        viewBinding.modifyRemarkEdit.setText(currentRemark)
        // Puts the cursor after the prefilled remark rather than at the start.
        viewBinding.modifyRemarkEdit.setSelection(currentRemark.length)
        viewBinding.modifyRemarkEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null s counts as length 0, so s is non-null inside this branch. Pasting 20
                // characters keeps the first 15. The setText below fires this watcher again, but
                // that pass sees length 15 and does nothing, so it does not loop.
                if (s?.length?:0 > 15){
                    ToastUtils.get().shortToast("最多15个中文字")
                    viewBinding.modifyRemarkEdit.setText(s!!.substring(0, 15))
                    viewBinding.modifyRemarkEdit.setSelection(15)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

    private fun save(){
        // Removes every space and newline, including inner ones: "a b\nc" becomes "abc". An empty
        // box yields an empty remark.
        val result = viewBinding.modifyRemarkEdit.text.toString().replace(" ", "")
            .replace("\n", "")
        // The result always carries success true, even when the remark is empty.
        IntentBuilder.builder(activity)
            .with("remark", result)
            .with("success", true)
            .setResult()
    }

    override fun isShowTitleBar() = true

    override fun isShowTitleBarBack() = true

    override fun bindTitleBarText() = "添加备注"
}
