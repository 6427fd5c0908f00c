package com.frame.common.ui.dialog

import com.dorvilin.base.frame.fragment.FragmentFrame

/**
 * 在 fragment 中显示确认弹框，message 为空时不显示
 */
fun FragmentFrame.showConfirmDialog(
    message: String = "",
    confirmText: String = "",
    cancelBlock: (() -> Unit)? = null,
    confirmBlock: (() -> Unit)? = null,
) = showConfirmDialog(this, message, confirmText, cancelBlock, confirmBlock)
