/*
 * Binds TableLeftLineItemBean rows through the TimetableItemInnerCourseLineBinding view binding.
 * convert is empty, so every row shows that layout exactly as inflated, with no item data or
 * position applied.
 */
package com.frame.timetable.provider

import com.dorvilin.ui.adapter.multi.ItemViewBindingProvider
import com.dorvilin.ui.adapter.multi.MultiItemViewBindingHolder
import com.frame.timetable.bean.TableLeftLineItemBean
import com.frame.timetable.databinding.TimetableItemInnerCourseLineBinding

class ItemCourseLeftLineProvider : ItemViewBindingProvider<TimetableItemInnerCourseLineBinding, TableLeftLineItemBean>() {

    /**
     * 对 item 进行绑定赋值
     */
    override fun convert(
        holder: MultiItemViewBindingHolder<TimetableItemInnerCourseLineBinding>?,
        viewBinding: TimetableItemInnerCourseLineBinding,
        item: TableLeftLineItemBean,
        position: Int
    ) {
    }

}
