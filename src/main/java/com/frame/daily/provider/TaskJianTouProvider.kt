/*
 * Binds the JianTou row and keeps its image view so that callers can later swap the arrow drawable
 * through setOpen. Only the most recently bound view is held.
 */
package com.frame.daily.provider

import android.widget.ImageView
import com.dorvilin.ui.adapter.multi.ItemViewBindingProvider
import com.dorvilin.ui.adapter.multi.MultiItemViewBindingHolder
import com.frame.daily.R
import com.frame.daily.databinding.ScheduleJiiantouBinding

class TaskJianTouProvider : ItemViewBindingProvider<ScheduleJiiantouBinding, JianTou>() {
    /**
     * Null until convert first runs, so setOpen called before any bind has no effect.
     */
    private var imageView: ImageView? = null

    override fun convert(
        holder: MultiItemViewBindingHolder<ScheduleJiiantouBinding>,
        viewBinding: ScheduleJiiantouBinding,
        item: JianTou,
        position: Int
    ) {
        imageView = viewBinding.ivJianTou
    }

    /**
     * True selects the drawable with the _1 suffix and false selects the plain one.
     */
    fun setOpen(isOpen: Boolean) {
        if (isOpen) {
            imageView?.setImageResource(R.drawable.schedule_btn_shaixuan_xiala_1)
        } else {
            imageView?.setImageResource(R.drawable.schedule_btn_shaixuan_xiala)
        }
    }
}
