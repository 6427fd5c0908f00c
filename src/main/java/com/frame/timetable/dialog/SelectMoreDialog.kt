/*
 * Builds a bottom-sheet menu: callers chain addMenu and dismissListener, then show renders the
 * collected entries as a list inside a SuperNiceDialog attached to a fragment. Tapping an entry
 * runs its callback and then closes the dialog, while the confirm button only closes it. The
 * top-level functions at the end create the preset entries, each pairing a fixed label and icon
 * with the caller's callback.
 */
package com.frame.timetable.dialog

import android.content.DialogInterface

import com.dorvilin.ui.adapter.multi.ItemViewBindingProvider
import com.dorvilin.ui.adapter.multi.MultiItemViewBindingHolder
import com.dorvilin.ui.adapter.multi.OnItemClickListener
import com.dorvilin.ui.dialog.SuperNiceDialog
import com.frame.common.R
import com.frame.common.databinding.PlankItemMenuMoreBinding
import com.frame.common.ext.clickWithTrigger
import com.frame.common.ext.fastAdapter
import com.frame.common.ui.fragment.FragmentCommon
import com.frame.timetable.databinding.TimetableDialogMenuMoreBinding

/**
 * 底部更多菜单弹窗
 */
class SelectMoreDialog {

    /**
     * Entries are shown in insertion order, and duplicates are kept.
     */
    private val listMenu: MutableList<MenuMoreData> by lazy {
        mutableListOf()
    }

    /**
     * Read only when show runs, so it must be set before show to take effect.
     */
    private var dismissListener: DialogInterface.OnDismissListener? = null

    /**
     * With needAdd false the entry is dropped, so a caller can include an item conditionally
     * without breaking the chain, e.g. addMenu(editTimeTable {...}, canEdit).
     */
    fun addMenu(menu: MenuMoreData, needAdd: Boolean = true): SelectMoreDialog {
        if (needAdd) {
            listMenu.add(menu)
        }
        return this
    }

    fun dismissListener(listener: DialogInterface.OnDismissListener?): SelectMoreDialog {
        this.dismissListener = listener
        return this
    }

    fun show(fragment: FragmentCommon) {
        // With no entries no dialog is shown at all, so the dismiss listener never fires.
        if (listMenu.isEmpty())
            return

        SuperNiceDialog<TimetableDialogMenuMoreBinding>(TimetableDialogMenuMoreBinding::class.java)
            .show(fragment) {
                setAnimStyle(R.style.base_dialog_bottom_animation)
                setShowBottom(true)
                setOnDismissListener(dismissListener)
                // The adapter gets a new ArrayList filled from listMenu at this moment, so entries
                // added later do not appear in the open dialog.
                setConvertListener { viewBinding, dialog ->
                    viewBinding.rvItems.fastAdapter(ArrayList<Any>().apply { addAll(listMenu) }) {
                        it.register(
                            MenuMoreData::class.java,
                            MoreProvider().setOnItemClickListener(OnItemClickListener { position: Int, data: MenuMoreData ->
                                data.callBack.invoke()
                                // The callback runs before the dismiss, so it executes while the
                                // dialog is still open.
                                dialog?.dismiss()
                            })
                        )
                    }
                    viewBinding.rbOk.clickWithTrigger {
                        dialog?.dismiss()
                    }
                }
            }
    }

    private inner class MoreProvider : ItemViewBindingProvider<PlankItemMenuMoreBinding, MenuMoreData>() {
        override fun convert(holder: MultiItemViewBindingHolder<PlankItemMenuMoreBinding>?, viewBinding: PlankItemMenuMoreBinding, item: MenuMoreData, position: Int) {
            viewBinding.name.text = item.menuName
            viewBinding.icon.setImageResource(item.iconRes)
        }
    }
}

fun addInnerCourse(callBack: () -> Unit): MenuMoreData {
    return MenuMoreData("添加校内课程", R.drawable.timetable_popup_icon_addafterclass, callBack)
}

fun addOuterCourse(callBack: () -> Unit): MenuMoreData {
    return MenuMoreData("添加校外课程", R.drawable.timetable_popup_icon_addafterschool, callBack)
}

fun editTimeTable(callBack: () -> Unit): MenuMoreData {
    return MenuMoreData("修改课表属性", R.drawable.timetable_popup_icon_editcurrent, callBack)
}

fun editInnerCourse(callBack: () -> Unit): MenuMoreData {
    return MenuMoreData(
        "修改校内课程(含上学放学时间)",
        R.drawable.timetable_popup_icon_editclasstable,
        callBack
    )
}

/**
 * Uses the same icon as addInnerCourse but a different label.
 */
fun addTimeTable(callBack: () -> Unit): MenuMoreData {
    return MenuMoreData(
        "添加校内课程(含上学放学时间)",
        R.drawable.timetable_popup_icon_addafterclass,
        callBack
    )
}

fun shareInnerCourse(callBack: () -> Unit): MenuMoreData {
    return MenuMoreData("一键分享校内课表", R.drawable.timetable_popup_icon_share, callBack)
}

fun importInnerCourse(callBack: () -> Unit): MenuMoreData {
    return MenuMoreData("一键导入校内课表", R.drawable.timetable_popup_icon_output, callBack)
}
