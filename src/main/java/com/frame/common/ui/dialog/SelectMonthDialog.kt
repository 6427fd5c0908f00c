/*
 * Opens a bottom-sheet dialog with a year wheel (2000 to 2050) and a month wheel (1 to 12),
 * preselected at the current server year and month. No request is made. On confirm, the chosen
 * year and month become a TimeNode for the first day of that month, which goes to the callback.
 */
package com.frame.common.ui.dialog

import androidx.lifecycle.lifecycleScope
import com.dorvilin.base.utils.NumberUtils
import com.dorvilin.base.utils.ServerTime
import com.dorvilin.ui.dialog.BaseNiceDialog
import com.dorvilin.ui.dialog.SuperNiceDialog
import com.frame.common.R
import com.frame.common.bean.TimeNode
import com.frame.common.databinding.DialogSelectMonthBinding
import com.frame.common.ext.clickWithTrigger
import com.frame.common.ext.tryLaunch
import com.frame.common.ui.fragment.FragmentCommon

class SelectMonthDialog {
    fun show(fragment: FragmentCommon, callback: (TimeNode) -> Unit) {
        fragment.lifecycleScope.tryLaunch {
            showDialog(fragment, callback)
        }
    }

    private fun showDialog(fragment: FragmentCommon, callback: (TimeNode) -> Unit) {
        SuperNiceDialog(DialogSelectMonthBinding::class.java).show(fragment){
            setAnimStyle(R.style.base_dialog_bottom_animation)
            setShowBottom(true)
            setConvertListener { viewBinding: DialogSelectMonthBinding, dialog: BaseNiceDialog? ->
                viewBinding.ivClose.clickWithTrigger {
                    dialog?.dismiss()
                }
                val yearList = (2000..2050).toMutableList()
                val monthList = (1..12).toMutableList()
                // The server year string is parsed to an int, with 0 used when the time is missing
                // or cannot be parsed.
                val year = ServerTime.getInstance().getTime("yyyy")?.let { NumberUtils.toInt(it.toString(), 0) } ?: 0
                val month = ServerTime.getInstance().getTime("MM")?.let { NumberUtils.toInt(it.toString(), 0) } ?: 0
                // The wheel index is the offset from 2000, so a server year of 2024 selects index
                // 24.
                viewBinding.year.setData(yearList.map { "${it}年" }.toMutableList(), year - 2000)
                // Months are 1-based and indexes 0-based, so "03" parses to 3 and selects index 2.
                viewBinding.month.setData(monthList.map { "${it}月" }.toMutableList(), month - 1)
                viewBinding.rbOk.clickWithTrigger {
                    // The index is mapped back through the same list, so index 24 gives 2024.
                    val year = yearList[viewBinding.year.currentItem]
                    val month = monthList[viewBinding.month.currentItem]
                    dialog?.dismiss()
                    callback(TimeNode.of(year, month, 1))
                }
            }
        }
    }
}
