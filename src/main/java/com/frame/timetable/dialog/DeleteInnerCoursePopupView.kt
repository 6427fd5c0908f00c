package com.frame.timetable.dialog

import android.content.Context
import com.frame.timetable.R
import com.frame.timetable.databinding.DialogDeleteInnerCourseBinding
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.interfaces.OnSelectListener

/**
 * "删除" bubble above a long-pressed cell of the inner timetable; a tap reports the choice and closes it.
 */
class DeleteInnerCoursePopupView(context: Context, private val listener: OnSelectListener) :
    AttachPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_delete_inner_course

    override fun onCreate() {
        super.onCreate()
        DialogDeleteInnerCourseBinding.bind(popupImplView).rlRoot.setOnClickListener {
            listener.onSelect(0, "删除")
            dismiss()
        }
    }
}
