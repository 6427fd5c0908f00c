/*
 * Fetches the grade and term lists from the server while a loading indicator is shown, then opens
 * a bottom-sheet dialog with two wheel pickers filled from those lists. On confirm, each wheel's
 * selected index is mapped back to its Grade or Term object, and the pair is passed to the
 * caller's callback. The dialog opens only when the request yields non-null data, and the loading
 * indicator is dismissed after the request either way.
 */
package com.frame.common.ui.dialog

import androidx.lifecycle.lifecycleScope
import com.dorvilin.base.rxhttp.await.tryAwait
import com.dorvilin.ui.dialog.BaseNiceDialog
import com.dorvilin.ui.dialog.SuperNiceDialog
import com.frame.common.R
import com.frame.common.bean.Grade
import com.frame.common.bean.GradeTermData
import com.frame.common.bean.Term
import com.frame.common.databinding.DialogSelectGradetermBinding
import com.frame.common.ext.clickWithTrigger
import com.frame.common.ext.tryLaunch
import com.frame.common.http.PlankApi
import com.frame.common.ui.fragment.FragmentCommon

class SelectGradeTermDialog {
    fun show(fragment: FragmentCommon, callback: (Grade, Term) -> Unit) {
        fragment.lifecycleScope.tryLaunch {
            fragment.showLoading(false)
            // A null result skips the dialog, so the user sees only the loading indicator come and
            // go.
            val data = PlankApi.getTermList().tryAwait()
            if(data != null)
                showDialog(fragment, data, callback)
            fragment.dismissLoading()
        }
    }

    private fun showDialog(fragment: FragmentCommon, gradeTermData: GradeTermData, callback: (Grade, Term) -> Unit) {
        SuperNiceDialog(DialogSelectGradetermBinding::class.java).show(fragment){
            setAnimStyle(R.style.base_dialog_bottom_animation)
            setShowBottom(true)
            setConvertListener { viewBinding: DialogSelectGradetermBinding, dialog: BaseNiceDialog? ->
                viewBinding.ivClose.clickWithTrigger {
                    dialog?.dismiss()
                }
                val grades = gradeTermData.grades
                val terms = gradeTermData.terms
                // If either list is null, the wheels get no data, and confirm never fires the
                // callback because both lookups below give null.
                if(grades != null && terms != null) {
                    viewBinding.wheelViewGrade.setData(grades.map { it.gradeName }.toMutableList())
                    viewBinding.wheelViewTerm.setData(terms.map { it.termName }.toMutableList())
                }
                viewBinding.rbOk.clickWithTrigger {
                    dialog?.dismiss()
                    val gradeItem = viewBinding.wheelViewGrade.currentItem
                    val termItem = viewBinding.wheelViewTerm.currentItem
                    // getOrNull guards against an index outside the list: index 3 on a two-item
                    // list gives null and the callback is skipped.
                    val grade = grades?.getOrNull(gradeItem)
                    val term = terms?.getOrNull(termItem)
                    if(grade != null && term != null)
                        callback.invoke(grade, term)
                }
            }
        }
    }
}
