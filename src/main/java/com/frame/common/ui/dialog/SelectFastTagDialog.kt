/*
 * Shows a bottom dialog where the user picks one tag from grouped fast tags supplied by the user
 * service, then reports the choice through a callback. `show` fetches the groups and calls
 * `showDialog` only when some exist. `showDialog` binds the title, the close button, a list of
 * groups and the confirm button. Each group is drawn by `TagProvider`, which shares the
 * `selectKey` map with the dialog: clicking a tag writes into it, and confirming reads it back.
 */
package com.frame.common.ui.dialog

import android.graphics.Color
import android.view.ViewGroup
import com.dorvilin.base.utils.UIUtils
import com.dorvilin.router.XRouterHome
import com.dorvilin.ui.adapter.multi.ItemViewBindingProvider
import com.dorvilin.ui.adapter.multi.MultiItemViewBindingHolder
import com.dorvilin.ui.dialog.SuperNiceDialog
import com.dorvilin.ui.textview.RoundButton
import com.frame.common.R
import com.frame.common.bean.FastTagsBean
import com.frame.common.databinding.DialogSelectRoleBinding
import com.frame.common.databinding.PlankItemTagsBinding
import com.frame.common.ui.fragment.FragmentCommon
import com.frame.common.ext.clickWithTrigger
import com.frame.common.ext.fastAdapter

class SelectFastTagDialog {

    /**
     * Keys are a group's code joined to the tag text, and values are the tag text. Nothing clears
     * this map when the dialog opens, so a reused instance starts with its last choice
     * highlighted.
     */
    val selectKey = HashMap<String, String>()


    fun show(fragment: FragmentCommon, callback: ((String) -> Unit)): Unit {
        val userService = XRouterHome.getUserService()
        val list = userService.getFastTagList()
        // The dialog is only shown when the user service has tags
        if (!list.isNullOrEmpty()) {
            showDialog(fragment, list, callback)
        }
    }

    private fun showDialog(
        fragment: FragmentCommon,
        list: List<FastTagsBean>,
        callback: ((String) -> Unit)
    ): Unit {
        SuperNiceDialog(DialogSelectRoleBinding::class.java).show(fragment) {
            setAnimStyle(R.style.base_dialog_bottom_animation)
            setShowBottom(true)

            setConvertListener { viewBinding, dialog ->
                viewBinding.tvTitle.text = "选择日程内容"
                viewBinding.ivClose.clickWithTrigger {
                    dialog?.dismiss()
                }
                // Every `FastTagsBean` row renders through one `TagProvider` that holds this
                // dialog's `selectKey`. Clicks in any group therefore update the same selection.
                viewBinding.rvItems.fastAdapter(
                    list.toCollection(ArrayList()),
                    registerCallback = {
                        it.register(FastTagsBean::class.java, TagProvider(selectKey))
                    }
                )
                viewBinding.rbOk.clickWithTrigger {
                    dialog?.dismiss()
                    // Values are joined with commas. With single choice this is at most one tag,
                    // or no tags if the user confirms without picking.
                    callback(selectKey.values.joinToString(","))
                }

            }
        }
    }


    internal inner class TagProvider(val select: HashMap<String, String>) :
        ItemViewBindingProvider<PlankItemTagsBinding, FastTagsBean>() {
        override fun convert(
            holder: MultiItemViewBindingHolder<PlankItemTagsBinding>?,
            viewBinding: PlankItemTagsBinding,
            item: FastTagsBean,
            position: Int
        ) {
            viewBinding.tvTitle.text = item.name
            // Holders are reused, so old buttons must be removed first; otherwise each rebind
            // would append a second set of tags.
            viewBinding.flBox.removeAllViews()
            item.childs.forEach { key ->
                val flBox = viewBinding.flBox
                val btn = RoundButton(viewBinding.flBox.context)
                val padding = UIUtils.getDimensionPixelSize(R.dimen.px_10)
                val padV = UIUtils.getDimensionPixelSize(R.dimen.px_6)
                val radius = UIUtils.getDimensionPixelSize(R.dimen.px_4)
                btn.setCorner(radius, radius, radius, radius)
                // A tag counts as selected by its group code plus text. For example, code `"A"`
                // and tag `"x"` look up `"Ax"`.
                if (select.containsKey(item.code + key)) {
                    btn.setSolidColor(Color.parseColor("#BB9F3F"))
                    btn.setRbTextColor(Color.parseColor("#FFFFFF"))
                } else {
                    btn.setSolidColor(Color.parseColor("#F6F6F6"))
                    btn.setRbTextColor(Color.parseColor("#333333"))
                }
                btn.setPadding(padding, padV, padding, padV)
                btn.text = key
                btn.setOnClickListener {
                    // Single choice: replaces any earlier selection
                    select.clear()
                    select.put(item.code + key, key)
                    // Every row is rebound so that a highlighted button in another group returns
                    // to the unselected colours.
                    mAdapter.notifyDataSetChanged()
                }
                // `-2` is `WRAP_CONTENT` for both width and height. The margins space buttons only
                // from above and on the right.
                val layoutParams = ViewGroup.MarginLayoutParams(-2, -2)
                val margin = UIUtils.getDimensionPixelSize(R.dimen.px_10)
                layoutParams.setMargins(0, margin, margin, 0)
                flBox.addView(btn, layoutParams)
            }

        }
    }
}
