/*
 * Lets the user edit one text value whose title, hint and starting content come from the bundle,
 * then returns the cleaned text to the caller as the "content" result. getBundleData fills the
 * three fields before onFirstUserVisible uses them for the title bar, the label and the edit box.
 * The title string also picks the rules. The phone title switches the box to phone input capped at
 * 11 characters, two other titles cap length in the text watcher, and save checks for empty input
 * and phone length. The watcher is attached while the fragment is resumed and detached in onPause.
 */
package com.frame.timetable.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorvilin.base.frame.easyrouter.IntentBuilder
import com.dorvilin.base.utils.KeyBoardUtils
import com.dorvilin.base.utils.ToastUtils
import com.frame.common.ext.ViewBindingLazy
import com.frame.common.ui.fragment.FragmentCommon
import com.frame.timetable.R
import com.frame.timetable.databinding.FragmentModifyaddress1Binding

/**
 * desc ： 编辑页面
 */
@Route(path = "/timetable/fragment_modify_out_detail")
class FragmentModifyOutDetail:FragmentCommon() {
    private val viewBinding:FragmentModifyaddress1Binding by ViewBindingLazy(FragmentModifyaddress1Binding::class) { layoutInflater }
    private var hint = ""
    private var content = ""
    private var title = ""
    /**
     * A null bundle or a missing key leaves the field as an empty string, never null.
     */
    override fun getBundleData(bundle: Bundle?) {
        super.getBundleData(bundle)
        title = bundle?.getString("title") ?: ""
        hint = bundle?.getString("hint") ?: ""
        content = bundle?.getString("content") ?: ""
    }

    override fun bindRootView(context: Context): View {
        return viewBinding.root
    }

    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        initTitleBar(title)
        viewBinding.modifyAddressTips.text =title
        viewBinding.modifyAddressEdit.hint = hint
        viewBinding.modifyAddressEdit.setText(content)
        // Removing before adding keeps exactly one watcher registered, even if onResume has
        // already attached it.
        viewBinding.modifyAddressEdit.removeTextChangedListener(textWatcher)
        viewBinding.modifyAddressEdit.addTextChangedListener(textWatcher)
        // Only the phone title changes the input type and filter; every other title keeps the
        // layout's defaults.
        when (title) {
            "联系电话" -> {
                viewBinding.modifyAddressEdit.inputType =InputType.TYPE_CLASS_PHONE
                viewBinding.modifyAddressEdit.filters = arrayOf(InputFilter.LengthFilter(11))
            }

        }

        KeyBoardUtils.showSoftInput(viewBinding.modifyAddressEdit)
    }

    override fun isShowTitleBar(): Boolean = true

    override fun isShowTitleBarBack(): Boolean = true
    private fun initTitleBar(title: String) {
        // If the title bar is null, no save button is added and save cannot be triggered.
        activityCommon().simpleTitleBar?.apply {
            setCenterTitle(title)
            addRightTextView("保存", textColor = R.color.xb_app_common_color, click = {
                save()
            })
        }
    }
    private fun save() {
        val context = viewBinding.modifyAddressEdit.text.toString()
        // Spaces and newlines are removed everywhere, not just at the ends, so "138 0000 0000"
        // becomes an 11-character value.
        val replace = context.replace(" ", "").replace("\n", "")
        if(replace.isEmpty()) {
            ToastUtils.get().shortToast("请填写内容")
            return
        }
        // The length filter only caps input at 11, so after stripping, a phone value must also be
        // checked to be exactly 11.
        if (title == "联系电话" && replace.length != 11){
            ToastUtils.get().shortToast("请填写正确电话号码")
            return
        }
        // Reached only when both checks pass; the stripped text, not the raw input, is returned
        // under "content".
        IntentBuilder.builder(activity)
            .with("content",replace)
            .setResult()
    }

    private val textWatcher = object :TextWatcher{
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        // setText re-enters this watcher with the shortened text, which is within the limit, so
        // the second pass changes nothing. For example, typing a ninth character under the
        // organisation title cuts the text back to 8 and puts the cursor at 8.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            when (title) {
                "课程机构" -> {
                    s?.let {
                        if (it.length > 8){
                            ToastUtils.get().shortToast(  "课程机构最多8个字")
                            viewBinding.modifyAddressEdit.setText(it.subSequence(0,8).toString())
                            viewBinding.modifyAddressEdit.setSelection(8)
                            return
                        }
                    }
                }
                "老师（主讲）","老师（辅导老师/班主任）" -> {
                    s?.let {
                        if (it.length > 30){
                            ToastUtils.get().shortToast(  "老师名字最多30个字")
                            viewBinding.modifyAddressEdit.setText(it.subSequence(0,30).toString())
                            viewBinding.modifyAddressEdit.setSelection(30)
                            return
                        }
                    }
                }

            }

        }

        override fun afterTextChanged(s: Editable?) {

        }

    }

    /**
     * Reattaches the watcher that onPause removed; removing it first avoids registering it twice
     * alongside onFirstUserVisible.
     */
    override fun onResume() {
        super.onResume()
        viewBinding.modifyAddressEdit.removeTextChangedListener(textWatcher)
        viewBinding.modifyAddressEdit.addTextChangedListener(textWatcher)
    }

    /**
     * While paused, no length checks or truncation run on the edit box.
     */
    override fun onPause() {
        super.onPause()
        viewBinding.modifyAddressEdit.removeTextChangedListener(textWatcher)
    }

}
