/*
 * Top-level helpers that build and show dialogs from an activity or a fragment. The bottom-select
 * helpers fill a DialogBottomSelect with menu items in array order, attach the optional cancel
 * callback, then show it. The confirm helpers show a SuperNiceDialog built from a view-binding
 * class with the bottom animation style. Inside its convert listener they set the message and any
 * non-empty button text, and wire each button to dismiss the dialog and then run the caller's
 * block. Each confirm helper shows nothing when message is empty.
 */
package com.frame.common.ui.dialog

import com.dorvilin.base.frame.activity.ActivityFrame
import com.dorvilin.base.frame.dialog.DialogBottomSelect
import com.dorvilin.base.frame.dialog.DialogBottomSelect.OnMenuItemClickCallBack
import com.dorvilin.base.frame.fragment.FragmentFrame
import com.dorvilin.ui.dialog.SuperNiceDialog
import com.frame.common.R
import com.frame.common.databinding.DialogConfirmBinding
import com.frame.common.databinding.DialogSingleConfirmBinding
import com.frame.common.ext.clickWithTrigger
import com.frame.common.ui.fragment.FragmentCommon

/**
 * 显示底部弹框
 * @param activity ActivityFrame?
 * @param items Array<DialogBottomSelect.MenuItem>
 * @param cancelCallBack OnMenuItemClickCallBack?
 */
fun showBottomSelectDialog(
    activity: ActivityFrame?,
    items: Array<DialogBottomSelect.MenuItem>,
    cancelCallBack: OnMenuItemClickCallBack? = null,
) {
    // A null activity passes a null fragment manager to create.
    val dialogBottomSelect = DialogBottomSelect.create(activity?.supportFragmentManager)
    // Items are inserted one by one in array order, so the menu lists them in the order given; an
    // empty array still shows the dialog with no items.
    items.forEach {
        dialogBottomSelect.insert(it)
    }
    // The cancel callback defaults to null and is set after all items are inserted, just before
    // show.
    dialogBottomSelect.setCancelCallBack(cancelCallBack)
    dialogBottomSelect.show()
}

/**
 * 显示底部弹框
 * @param fragment FragmentFrame?
 * @param items Array<DialogBottomSelect.MenuItem>
 * @param cancelCallBack OnMenuItemClickCallBack?
 */
fun showBottomSelectDialog(
    fragment: FragmentFrame?,
    items: Array<DialogBottomSelect.MenuItem>,
    cancelCallBack: OnMenuItemClickCallBack? = null,
) {
    // Uses the fragment's child fragment manager rather than an activity's, so the dialog is
    // managed by that fragment.
    val dialogBottomSelect = DialogBottomSelect.create(fragment?.childFragmentManager)
    items.forEach {
        dialogBottomSelect.insert(it)
    }
    dialogBottomSelect.setCancelCallBack(cancelCallBack)
    dialogBottomSelect.show()
}

/**
 * 显示确认弹框，message 为空时不显示
 * @param fragment FragmentFrame
 * @param message String
 * @param confirmText String
 * @param cancelBlock Function0<Unit>?
 * @param confirmBlock Function0<Unit>?
 */
fun showConfirmDialog(
    fragment: FragmentFrame,
    message: String = "",
    confirmText: String = "",
    cancelBlock: (() -> Unit)? = null,
    confirmBlock: (() -> Unit)? = null,
) {
    // An empty message skips the whole dialog, so with the default arguments the call does
    // nothing.
    if (message.isNotEmpty()) {
        SuperNiceDialog(DialogConfirmBinding::class.java).show(fragment) { niceDialog ->
            niceDialog.setAnimStyle(R.style.base_dialog_bottom_animation)
            // The convert listener receives the inflated binding and the dialog, and fills the
            // views each time it runs.
            niceDialog.setConvertListener { viewBinding, dialog ->
                viewBinding.tvMessage.text = message
                // confirmText defaults to empty here, so the confirm button keeps the text from
                // the layout unless the caller passes one; this overload has no cancelText.
                if (confirmText.isNotEmpty()) {
                    viewBinding.tvConfirm.text = confirmText
                }
                viewBinding.tvCancel.clickWithTrigger {
                    // The dialog is nullable: if it is null the dismiss is skipped but cancelBlock
                    // still runs, always after the dismiss attempt.
                    dialog?.dismiss()
                    cancelBlock?.invoke()
                }
                viewBinding.tvConfirm.clickWithTrigger {
                    dialog?.dismiss()
                    confirmBlock?.invoke()
                }
            }
        }
    }
}

/**
 * Activity overload with non-empty defaults for both button texts, so both buttons are relabelled
 * unless the caller passes an empty string.
 */
fun showConfirmDialog(
    activity: ActivityFrame,
    message: String = "",
    cancelText: String = "取消",
    confirmText: String = "确定",
    cancelBlock: (() -> Unit)? = null,
    confirmBlock: (() -> Unit)? = null,
) {
    if (message.isNotEmpty()) {
        SuperNiceDialog(DialogConfirmBinding::class.java).show(activity) { niceDialog ->
            niceDialog.setAnimStyle(R.style.base_dialog_bottom_animation)
            niceDialog.setConvertListener { viewBinding, dialog ->
                viewBinding.tvMessage.text = message
                if (cancelText.isNotEmpty()) {
                    viewBinding.tvCancel.text = cancelText
                }
                if (confirmText.isNotEmpty()) {
                    viewBinding.tvConfirm.text = confirmText
                }
                viewBinding.tvCancel.clickWithTrigger {
                    dialog?.dismiss()
                    cancelBlock?.invoke()
                }
                viewBinding.tvConfirm.clickWithTrigger {
                    dialog?.dismiss()
                    confirmBlock?.invoke()
                }
            }
        }
    }
}

/**
 * Single-button variant: only the confirm button is wired, so confirmBlock is the only callback.
 */
fun showSingleConfirmDialog(
    activity: ActivityFrame,
    message: String = "",
    confirmText: String = "确定",
    confirmBlock: (() -> Unit)? = null,
) {
    if (message.isNotEmpty()) {
        SuperNiceDialog(DialogSingleConfirmBinding::class.java).show(activity) { niceDialog ->
            niceDialog.setAnimStyle(R.style.base_dialog_bottom_animation)
            // Always passes false to setOutCancel, whereas the fragment overload lets the caller
            // choose.
            niceDialog.setOutCancel(false)
            niceDialog.setConvertListener { viewBinding, dialog ->
                viewBinding.tvMessage.text = message
                if (confirmText.isNotEmpty()) {
                    viewBinding.tvConfirm.text = confirmText
                }
                viewBinding.tvConfirm.clickWithTrigger {
                    dialog?.dismiss()
                    confirmBlock?.invoke()
                }
            }
        }
    }
}

/**
 * Takes a FragmentCommon rather than a FragmentFrame.
 */
fun showSingleConfirmDialog(
    fragment: FragmentCommon,
    message: String = "",
    outCancel: Boolean = true,
    confirmText: String = "确定",
    confirmBlock: (() -> Unit)? = null,
) {
    if (message.isNotEmpty()) {
        SuperNiceDialog(DialogSingleConfirmBinding::class.java).show(fragment) { niceDialog ->
            niceDialog.setAnimStyle(R.style.base_dialog_bottom_animation)
            // outCancel defaults to true, the opposite of the fixed false in the activity
            // overload.
            niceDialog.setOutCancel(outCancel)
            niceDialog.setConvertListener { viewBinding, dialog ->
                viewBinding.tvMessage.text = message
                if (confirmText.isNotEmpty()) {
                    viewBinding.tvConfirm.text = confirmText
                }
                viewBinding.tvConfirm.clickWithTrigger {
                    dialog?.dismiss()
                    confirmBlock?.invoke()
                }
            }
        }
    }
}
