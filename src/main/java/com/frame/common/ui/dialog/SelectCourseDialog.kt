/*
 * Shows a bottom-sheet dialog for picking one course subject from a list loaded from the server.
 * show fetches the list while a loading indicator is up, drops duplicates, and flags any entry
 * whose name equals selectSub before building the dialog. The dialog fills a FlexboxLayout with
 * one RoundButton per subject, followed by an add button. Tapping a subject clears the flags in
 * the shared list and sets its own. The OK and add buttons report the first flagged subject
 * through the callback.
 */
package com.frame.common.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.dorvilin.base.rxhttp.await.tryAwait
import com.dorvilin.base.utils.UIUtils
import com.dorvilin.ui.dialog.BaseNiceDialog
import com.dorvilin.ui.dialog.SuperNiceDialog
import com.dorvilin.ui.textview.RoundButton
import com.frame.common.R
import com.frame.common.bean.CourseSubjectData
import com.frame.common.databinding.DialogSelectCourseBinding
import com.frame.common.ext.clickWithTrigger
import com.frame.common.ext.tryLaunch
import com.frame.common.http.PlankApi
import com.frame.common.ui.fragment.FragmentCommon
import com.google.android.flexbox.FlexboxLayout

/**
 * selectSub is the subject to highlight at first, matched by exact equality with subjectName.
 */
class SelectCourseDialog(var selectSub: String? = null) {
    private val list: MutableList<CourseSubjectData> = mutableListOf()
    private var type = TypeSchool

    /**
     * These are the kinds of subject list; show passes the chosen one to PlankApi.getSubjectList.
     */
    companion object {
        const val TypeSchool = "I"
        const val TypeOut = "O"
    }

    fun show(
        fragment: FragmentCommon,
        type: String = TypeSchool,
        callback: (baseNiceDialog: BaseNiceDialog?, select: CourseSubjectData?, done: Boolean) -> Unit
    ) {
        this@SelectCourseDialog.type = type
        fragment.lifecycleScope.tryLaunch {
            fragment.showLoading(false)
            val data = PlankApi.getSubjectList(type).tryAwait()
            // When the awaited list is null, no dialog is shown, but the loading indicator is
            // still dismissed below.
            if (data != null) {
                // keep only the first of equal subjects
                val targetList = mutableListOf<CourseSubjectData>()
                for (item in data) {
                    // Duplicates are judged by CourseSubjectData's equals, and contains makes this
                    // pass quadratic in the list size.
                    if (!targetList.contains(item)) {
                        targetList.add(item)
                    }
                }
                list.clear()
                list.addAll(targetList)
                // Every entry with a matching name gets flagged; getSelectItem later returns only
                // the first flagged one.
                list.forEach { if (selectSub != null && it.subjectName == selectSub) it.isSelect = true }
                showDialog(fragment, callback)
            }
            fragment.dismissLoading()
        }
    }

    private fun showDialog(
        fragment: FragmentCommon,
        callback: (baseNiceDialog: BaseNiceDialog?, select: CourseSubjectData?, done: Boolean) -> Unit
    ) {
        SuperNiceDialog(DialogSelectCourseBinding::class.java).show(fragment) {
            setAnimStyle(R.style.base_dialog_bottom_animation)
            setShowBottom(true)
            setConvertListener { viewBinding, dialog ->
                viewBinding.ivClose.clickWithTrigger {
                    dialog?.dismiss()
                }
                // Subject buttons are added before the add button, so each child index in flexBox
                // equals that subject's index in list; FlexItemClickListener depends on this.
                list.forEachIndexed { index, item ->
                    fragment.context?.let { context ->
                        val flexItem = createFlexItem(context, item.subjectName)
                        flexItem.setOnClickListener(FlexItemClickListener(context, item, index))
                        viewBinding.flexBox.addView(flexItem)
                    }
                }
                if (fragment.context != null) {
                    val flexItem = createFlexItemAdd(fragment, dialog, callback)
                    viewBinding.flexBox.addView(flexItem)
                }
                // OK dismisses the dialog first and then reports the current choice with done =
                // true; the choice is null if nothing is flagged.
                viewBinding.rbOk.clickWithTrigger {
                    dialog?.dismiss()
                    callback(dialog, getSelectItem(), true)
                }
            }
        }
    }

    /**
     * index is the subject's position both in list and among the flexbox children.
     */
    inner class FlexItemClickListener(
        private val context: Context,
        private val subject: CourseSubjectData,
        private val index: Int
    ) : View.OnClickListener {
        /**
         * Take list [Math, English, Physics] and a tap on English (index 1). All three flags are
         * cleared and all three buttons are reset to the normal colors. Then list[1] is flagged
         * and the tapped button is painted in accent colors, so getSelectItem returns English.
         * Inside the loop, index is the lambda's own; the line after the loop uses the
         * constructor's index.
         */
        override fun onClick(v: View) {
            (v as? RoundButton)?.let { rb ->
                list.forEachIndexed { index, item ->
                    item.isSelect = false
                    ((rb.parent as FlexboxLayout).getChildAt(index) as RoundButton).setRbTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.xb_navigation_text_normal
                        )
                    )
                    ((rb.parent as FlexboxLayout).getChildAt(index) as RoundButton).setSolidColor(
                        ContextCompat.getColor(
                            context,
                            R.color.xb_line
                        )
                    )
                }
                list[index].isSelect = true
                rb.setRbTextColor(ContextCompat.getColor(context, R.color.base_white))
                rb.setSolidColor(ContextCompat.getColor(context, R.color.xb_app_common_color))
            }
        }
    }

    private fun createFlexItem(context: Context, content: String?): RoundButton {
        val item = RoundButton(context)
        item.setRbTextColor(ContextCompat.getColor(item.context, R.color.xb_navigation_text_normal))
        item.setSolidColor(ContextCompat.getColor(item.context, R.color.xb_line))
        // This matches the flag set in show, so the preselected subject shows accent colors before
        // any tap.
        if (selectSub != null && content == selectSub) {
            item.setRbTextColor(ContextCompat.getColor(item.context, R.color.base_white))
            item.setSolidColor(ContextCompat.getColor(context, R.color.xb_app_common_color))
        }
        item.setText(content)
        item.setCornerRadius(UIUtils.dip2px(6.0))
        item.setGravity(Gravity.CENTER)
        item.setPadding(UIUtils.dip2px(12.0), UIUtils.dip2px(6.0), UIUtils.dip2px(12.0), UIUtils.dip2px(6.0))
        item.setLayoutParams(
            FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        return item
    }

    /**
     * The add button leaves the dialog open; it hands the dialog to the callback with done =
     * false, so the caller decides whether to dismiss it.
     */
    private fun createFlexItemAdd(
        fragment: FragmentCommon,
        baseNiceDialog: BaseNiceDialog?, callback: (
            baseNiceDialog: BaseNiceDialog?, select: CourseSubjectData?, done: Boolean
        ) -> Unit
    ): RoundButton {
        val item = RoundButton(fragment.context)
        item.setRbTextColor(ContextCompat.getColor(item.context, R.color.xb_app_common_color))
        item.setSolidColor(ContextCompat.getColor(item.context, R.color.xb_line))
        item.setText("+ 自定义")
        item.setCornerRadius(UIUtils.dip2px(8))
        item.setGravity(Gravity.CENTER)
        item.setPadding(UIUtils.dip2px(12.0), UIUtils.dip2px(6.0), UIUtils.dip2px(12.0), UIUtils.dip2px(6.0))
        item.setLayoutParams(
            FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        item.setOnClickListener {
            callback(baseNiceDialog, getSelectItem(), false)
        }
        return item
    }

    /**
     * A linear scan that returns the first flagged subject, or null when the list is empty or
     * nothing is flagged.
     */
    private fun getSelectItem(): CourseSubjectData? {
        list.forEach {
            if (it.isSelect) {
                return it
            }
        }

        return null
    }
}
