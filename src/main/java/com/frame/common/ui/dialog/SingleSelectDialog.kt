/*
 * Shows a bottom-sheet dialog whose wheel picker holds the given strings, starts at selectIndex
 * and passes the wheel's current index to the callback when the confirm button is tapped. The
 * close icon only dismisses, and so does confirm when the list is empty, in which case the
 * callback never runs.
 */
package com.frame.common.ui.dialog

import com.dorvilin.ui.dialog.SuperNiceDialog
import com.frame.common.R
import com.frame.common.databinding.DialogSingleSelectBinding
import com.frame.common.ext.clickWithTrigger
import com.frame.common.ui.fragment.FragmentCommon

class SingleSelectDialog(val title:String = "请选择",val selectIndex:Int = 0) {


    fun show(fragment: FragmentCommon, list: List<String>,callback:(index:Int)->Unit){
        SuperNiceDialog<DialogSingleSelectBinding>(DialogSingleSelectBinding::class.java)
            .show(fragment) {
                setAnimStyle(R.style.base_dialog_bottom_animation)
                setShowBottom(true)
                setConvertListener { viewBinding, dialog ->
                    viewBinding?.apply {
                        tvTitle.text = title
                        ivClose.clickWithTrigger {
                            dialog?.dismiss()
                        }
                        if(list.isNotEmpty()){
                            wheel.setData(list,selectIndex)
                            rbOk.clickWithTrigger {
                                // Dismissal comes before the callback, and the index reported is
                                // the wheel position at tap time, not selectIndex.
                                dialog?.dismiss()
                                callback.invoke(wheel.currentItem)
                            }
                        }else{
                            rbOk.clickWithTrigger {
                                dialog?.dismiss()
                            }
                        }
                    }
                }
            }
    }
}
