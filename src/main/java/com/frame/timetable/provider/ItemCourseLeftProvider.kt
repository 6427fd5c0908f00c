/*
 * Binds each left-column row of the timetable: a text label sized from the item and, when am or pm
 * is nonzero, a vertical column of numbered cells. convert sets gravity from the id, then takes
 * one of two paths. If am and pm are both zero, it gives a wide label and hides the column.
 * Otherwise it gives a narrow label as tall as the cell stack, then rebuilds that stack.
 * remarkHeight comes from the caller and is read on every bind of a remark row.
 */
package com.frame.timetable.provider

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.dorvilin.base.utils.UIUtils
import com.dorvilin.ui.adapter.multi.ItemViewProvider
import com.dorvilin.ui.adapter.multi.MultiItemViewHolder
import com.dorvilin.ui.textview.RoundButton
import com.frame.timetable.R
import com.frame.timetable.bean.TableLeftItemBean

class ItemCourseLeftProvider(
    var remarkHeight: Int
) : ItemViewProvider<TableLeftItemBean>() {
    /**
     * 对 item 进行绑定赋值
     */
    override fun convert(holder: MultiItemViewHolder, item: TableLeftItemBean, position: Int) {
        // Ids -100 and -101 pin text to the top, and all others are centered. Gravity is set on
        // each bind so a recycled view never keeps an old alignment.
        when (item.id) {
            -100, -101 -> {
                holder.getTextView(R.id.item_courseLeft_txt).gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            }
            else -> {
                holder.getTextView(R.id.item_courseLeft_txt).gravity = Gravity.CENTER
            }
        }

        //含备注的要重新计算高度！
        if (item.am == 0 && item.pm == 0) {
            holder.getTextView(R.id.item_courseLeft_txt).apply {
                this.text = item.content
                this.layoutParams = holder.getTextView(R.id.item_courseLeft_txt).layoutParams.apply {
                    width = UIUtils.getDimensionPixelSize(R.dimen.px_56)
                    // Position 0 always gets px_66, even with a remark. A remark row uses
                    // remarkHeight when it is positive, else px_66. Other rows get px_56.
                    height = if (position == 0) {
                        //0行直接设为66
                        UIUtils.getDimensionPixelSize(R.dimen.px_66)
                    } else if (item.remark != 0) {
                        if (remarkHeight > 0) remarkHeight else UIUtils.getDimensionPixelSize(R.dimen.px_66)
                    } else {
                        UIUtils.getDimensionPixelSize(R.dimen.px_56)
                    }
                }
            }
            //默认设置为0数| 设置pm=0 && am=0会隐藏的
            holder.getView<LinearLayout>(R.id.item_courseLeft_numLl).visibility = View.GONE
        } else {
            holder.getTextView(R.id.item_courseLeft_txt).apply {
                this.text = item.content
                this.layoutParams = holder.getTextView(R.id.item_courseLeft_txt).layoutParams.apply {
                    width = UIUtils.getDimensionPixelSize(R.dimen.px_28)
                    // Height follows the cells added below. With am=3, pm=0 it is 3 × px_56 +
                    // dip2px(3). With am=3, pm=2 only pm counts, giving 2 × px_56 + dip2px(2).
                    // With am=0 and pm nonzero it falls to a single px_56.
                    height = if (item.am != 0 && item.pm == 0) {
                        UIUtils.getDimensionPixelSize(R.dimen.px_56) * item.am + UIUtils.dip2px(item.am)
                    } else {
                        if (item.am != 0 && item.pm != 0) {
                            UIUtils.getDimensionPixelSize(R.dimen.px_56) * item.pm + UIUtils.dip2px(item.pm)
                        } else {
                            UIUtils.getDimensionPixelSize(R.dimen.px_56)
                        }
                    }
                }
            }

            //数字节数显示
            holder.getView<LinearLayout>(R.id.item_courseLeft_numLl).apply {
                // Shown again because an earlier am=0, pm=0 row may have hidden this recycled
                // column.
                this.visibility = View.VISIBLE
                // A recycled holder still holds the cells of its last row.
                this.removeAllViews()
                //安装目前的上下午课程数，添加子布局
                if (item.am != 0 && item.pm == 0) {
                    (0 until item.am).forEach {
                        this.addView(
                            createFlexItemTextView(
                                holder.mItemView.context,
                                "${it + 1}", it == 0
                            )
                        )
                    }
                } else if (item.am != 0 && item.pm != 0) {
                    (0 until item.pm).forEach {
                        // Numbers continue after am: am=4, pm=3 gives cells 5, 6, 7. With am=0 and
                        // pm nonzero neither branch runs, so the column is shown empty.
                        this.addView(
                            createFlexItemTextView(
                                holder.mItemView.context,
                                "${item.am + it + 1}", it == 0
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * 动态创建 TextView
     */
    private fun createFlexItemTextView(context: Context, content: String, first: Boolean): RoundButton {
        // Each cell is px_28 by px_56, matching the narrow label width and one unit of its height.
        return RoundButton(context).apply {
            this.setRbTextColor(Color.parseColor("#8B8B8B"))
            this.setSolidColor(Color.parseColor("#fafafa"))
            this.setCornerRadius(UIUtils.dip2px(6))

            this.text = content
            this.gravity = Gravity.CENTER
            this.layoutParams = LinearLayout.LayoutParams(
                UIUtils.getDimensionPixelSize(R.dimen.px_28),
                UIUtils.getDimensionPixelSize(R.dimen.px_56)
            ).apply {
                // Only cells after the first get a top gap, and that gap is 2 raw pixels rather
                // than a dimension resource.
                setMargins(0, if (first) 0 else 2, 0, 0)
            }
        }
    }

    /**
     * The layout must hold item_courseLeft_txt and item_courseLeft_numLl, since convert looks up
     * both.
     */
    override fun getItemLayoutId(): Int {
        return R.layout.timetable_item_courseleft
    }
}
