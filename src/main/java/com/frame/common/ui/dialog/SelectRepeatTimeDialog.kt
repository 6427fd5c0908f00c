/*
 * Shows a bottom-sliding dialog that lists the given repeat values and hands back the chosen ones
 * as sorted integers. The select list passed in is shared with the RepeatTimeProvider that renders
 * each row. OK reads that same list, so the callback gets whatever it holds at that moment.
 */
package com.frame.common.ui.dialog

import com.dorvilin.ui.dialog.SuperNiceDialog
import com.frame.common.R
import com.frame.common.databinding.DialogSelectRepeatTimeBinding
import com.frame.common.ext.clickWithTrigger
import com.frame.common.ext.fastAdapter
import com.frame.common.ui.fragment.FragmentCommon

class SelectRepeatTimeDialog(
    val title: String = "",
    val data: MutableList<RepeatValue> = ArrayList(),
    val select: MutableList<Int> = ArrayList(),
) {

    fun show(fragment: FragmentCommon, callback: (select: MutableList<Int>) -> Unit) {
        showDialog(fragment, callback)
    }

    private fun showDialog(
        fragment: FragmentCommon,
        callback: (select: MutableList<Int>) -> Unit,
    ) {
        SuperNiceDialog<DialogSelectRepeatTimeBinding>(DialogSelectRepeatTimeBinding::class.java)
            .show(fragment) {
                setAnimStyle(R.style.base_dialog_bottom_animation)
                setShowBottom(true)
                setConvertListener { viewBinding, dialog ->
                    if (title.isNotEmpty()) {
                        viewBinding.tvTitle.text = title
                    }
                    viewBinding.ivClose.clickWithTrigger {
                        dialog?.dismiss()
                    }
                    // Copies data into a list of Any for the adapter, while RepeatTimeProvider
                    // still receives the original data and select lists.
                    viewBinding.rvItems.fastAdapter(data.toMutableList<Any>()) {
                        it.register(RepeatValue::class.java, RepeatTimeProvider(select, data))
                    }
                    viewBinding.rbOk.clickWithTrigger {
                        // Passes a sorted copy, so [5, 1, 3] arrives as [1, 3, 5], and the order
                        // of select itself is left untouched.
                        callback.invoke(select.sorted().toMutableList())
                        dialog?.dismiss()
                    }
                }
            }
    }
}
