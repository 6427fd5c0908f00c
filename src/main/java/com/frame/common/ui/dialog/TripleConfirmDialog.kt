/*
 * Shows a bottom dialog with a title, an optional icon, a cancel button and up to two action
 * buttons. Each action button is shown only when its label is non-empty; tapping it dismisses the
 * dialog and then runs its optional lambda, whose return value is ignored.
 */
package com.frame.common.ui.dialog

import com.dorvilin.ui.dialog.NiceDialogFragment
import com.dorvilin.ui.factory.ViewTools
import com.frame.common.R
import com.frame.common.databinding.DialogTripleConfirmBinding
import com.frame.common.ext.clickWithTrigger
import com.frame.common.ui.fragment.FragmentCommon

class TripleConfirmDialog(private val title:String = "",private val iconRes:Int = 0, private val oneOk:String = "",private val oneOkClick:(()->Any?)? = null,
                          private val twoOk:String = "", private val twoOkClick:(()->Any?)? = null) {

    fun show(fragment: FragmentCommon){
        NiceDialogFragment<DialogTripleConfirmBinding>()
            .layout(DialogTripleConfirmBinding::class.java)
            .config {
                // outCancel is turned off, leaving the cancel and action buttons as the dialog's
                // own ways to close.
                it.outCancel = false
                it.animStyleRes = R.style.base_dialog_bottom_animation
            }
            .bind { viewBinding, dialog ->
                viewBinding?.apply {
                    tvTitle.text = title
                    // An iconRes of 0 is the default and leaves the layout's image untouched.
                    if(iconRes != 0){
                        ivIcon.setImageResource(iconRes)
                    }
                    rbCancel.clickWithTrigger {
                        dialog?.dismiss()
                    }

                    if(oneOk.isNotEmpty()){
                        rbOkOne.text = oneOk
                        rbOkOne.clickWithTrigger {
                            dialog?.dismiss()
                            oneOkClick?.invoke()
                        }
                    }else{
                        // With both labels empty, as with the defaults, only the title and cancel
                        // button remain visible.
                        ViewTools.GONE(rbOkOne)
                    }

                    if(twoOk.isNotEmpty()){
                        rbOkTwo.text = twoOk
                        rbOkTwo.clickWithTrigger {
                            dialog?.dismiss()
                            twoOkClick?.invoke()
                        }
                    }else{
                        ViewTools.GONE(rbOkTwo)
                    }
                }
            }
            .show(fragment)
    }
}
