/*
 * Shows a bottom dialog with one text field and passes the entered text to a callback when the
 * confirm button is tapped. Both show overloads go through showDialog, which builds the view
 * inside the convert listener; one of them sets the length cap first. A text watcher switches the
 * confirm button between empty and non-empty colors and, when a cap is set, cuts longer input back
 * to the cap. The cap is kept in limitLength on the instance and stays set across show calls.
 */
package com.frame.common.ui.dialog

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import com.dorvilin.base.utils.ToastUtils
import com.dorvilin.ui.dialog.SuperNiceDialog
import com.frame.common.R
import com.frame.common.databinding.DialogAddinfoBinding
import com.frame.common.ext.clickWithTrigger
import com.frame.common.ui.fragment.FragmentCommon

class AddInfoDialog {
    /**
     * -1 means no cap; only exactly -1 skips the length check at the truncation step.
     */
    private var limitLength: Int = -1

    fun getLimitLength(): Int {
        return limitLength
    }

    fun setLimitLength(limitLength: Int) {
        this.limitLength = limitLength
    }

    fun show(fragment: FragmentCommon, title: String, limitLength: Int, callback: (String) -> Unit) {
        this.limitLength = limitLength
        showDialog(fragment, title, callback)
    }

    /**
     * Leaves limitLength as it is, so a cap from an earlier show or setLimitLength call still
     * applies.
     */
    fun show(fragment: FragmentCommon, title: String, callback: (String) -> Unit) {
        showDialog(fragment, title, callback)
    }

    private fun showDialog(
        fragment: FragmentCommon,
        title: String,
        callback: (String) -> Unit
    ) {
        SuperNiceDialog(DialogAddinfoBinding::class.java)
            .show(fragment) {
                it.setAnimStyle(
                    R.style.base_dialog_bottom_animation
                )
                it.setConvertListener { viewBinding, baseDialog ->
                    viewBinding.ivClose.clickWithTrigger {
                        baseDialog?.dismiss()
                    }
                    // The shown title is the given title after a fixed prefix.
                    viewBinding.titile.text = "自定义${title}"
                    viewBinding.editText.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {

                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                            // Colors change only while the fragment has a context; if it has none,
                            // the button keeps its previous colors.
                            fragment.context?.let { context ->
                                viewBinding.rbOk.setSolidColor(
                                    if (TextUtils.isEmpty(s)) {
                                        ContextCompat.getColor(
                                            context,
                                            R.color.xb_line
                                        )
                                    } else {
                                        ContextCompat.getColor(
                                            context,
                                            R.color.xb_app_common_color
                                        )
                                    }
                                )
                                viewBinding.rbOk.setRbTextColor(
                                    if (TextUtils.isEmpty(s)) {
                                        ContextCompat.getColor(
                                            context,
                                            R.color.xb_app_text_hint
                                        )
                                    } else {
                                        ContextCompat.getColor(
                                            context,
                                            R.color.base_white
                                        )
                                    }
                                )
                            }
                            s?.let {
                                // Truncate input that exceeds the configured limit
                                if (limitLength != -1 && s.length > limitLength) {
                                    // The message joins the title, a fixed phrase and the cap.
                                    val msg = "$title" + "最多" + limitLength + "个字"
                                    ToastUtils.get()
                                        .shortToast(msg)
                                    // setText runs onTextChanged again with the shorter text,
                                    // whose length equals the cap, so the check fails and the loop
                                    // ends. For example, with a cap of 5, pasting 8 characters
                                    // keeps the first 5 and puts the cursor at 5.
                                    viewBinding.editText.setText(s.subSequence(0, limitLength).toString())
                                    viewBinding.editText.setSelection(limitLength)
                                }
                            }
                        }

                        override fun afterTextChanged(s: Editable?) {}
                    })
                    // Setting the text here runs onTextChanged with empty text, so the button
                    // starts in the empty-state colors.
                    viewBinding.editText.setText("")
                    // The button is not blocked when the field is empty, so the callback can
                    // receive an empty string. The dialog is dismissed before the text is read.
                    viewBinding.rbOk.clickWithTrigger {
                        baseDialog?.dismiss()
                        viewBinding.editText.editableText?.toString()?.let { callback.invoke(it) }
                    }
                }
            }
    }
}
