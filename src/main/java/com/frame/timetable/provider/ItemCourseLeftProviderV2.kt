/*
 * Binds each left-column row of the timetable: a RoundButton label whose fill, alignment and size
 * depend on the item, plus a column of numbered cells when am or pm is nonzero. convert picks fill
 * and gravity from the id, then takes one of two paths. If am and pm are both zero, it gives a
 * wide label and hides the column. Otherwise it gives a narrow label as tall as the cell stack,
 * then rebuilds that stack. All sizes come from UIUtils.dip2px calls. remarkHeight, set by the
 * caller, replaces the height of remark rows when positive.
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
import com.frame.timetable.bean.TableLeftItemBeanV2

class ItemCourseLeftProviderV2(
    var remarkHeight: Int
) : ItemViewProvider<TableLeftItemBeanV2>() {
    /**
     * 对 item 进行绑定赋值
     */
    override fun convert(holder: MultiItemViewHolder, item: TableLeftItemBeanV2, position: Int) {
        // Ids -100 and -101 both pin text to the top and differ only in fill, while other ids are
        // centered. Fill and gravity are set on every bind so recycled views drop the last row's
        // look.
        when (item.id) {
            -100 -> {
                holder.getView<RoundButton>(R.id.item_courseLeft_txt).apply {
                    this.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                    this.setSolidColor(Color.parseColor("#eeeeee"))
                }
            }
            -101 -> {
                holder.getView<RoundButton>(R.id.item_courseLeft_txt).apply {
                    this.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                    this.setSolidColor(Color.parseColor("#d2d2d2"))
                }
            }
            else -> {
                holder.getView<RoundButton>(R.id.item_courseLeft_txt).apply {
                    this.gravity = Gravity.CENTER
                    this.setSolidColor(Color.parseColor("#FAFAFA"))
                }
            }
        }

        //含备注的要重新计算高度！
        if (item.am == 0 && item.pm == 0) {
            holder.getTextView(R.id.item_courseLeft_txt).apply {
                this.text = item.content
                this.layoutParams = holder.getTextView(R.id.item_courseLeft_txt).layoutParams.apply {
                    width = UIUtils.dip2px(56.0)
                    // Position 0 always gets dip2px(66). A remark row uses remarkHeight when it is
                    // positive, else dip2px(56.0), the same height as a plain row.
                    height = if (position == 0) {
                        //0行直接设为66
                        UIUtils.dip2px(66)
                    } else if (item.remark != 0) {
                        if (remarkHeight > 0) remarkHeight else UIUtils.dip2px(56.0)
                    } else {
                        UIUtils.dip2px(56.0)
                    }
                }
            }
            //默认设置为0数 | 设置pm=0 && am=0会隐藏的
            holder.getView<LinearLayout>(R.id.item_courseLeft_numLl).visibility = View.GONE
        } else {
            holder.getTextView(R.id.item_courseLeft_txt).apply {
                this.text = item.content
                this.layoutParams = holder.getTextView(R.id.item_courseLeft_txt).layoutParams.apply {
                    width = UIUtils.dip2px(28)
                    // Height follows the cells added below. With am=3, pm=0 it is 3 × dip2px(56) +
                    // dip2px(3). With am=3, pm=2 only pm counts, giving 2 × dip2px(56) +
                    // dip2px(2). With am=0 and pm nonzero it falls to a single dip2px(56).
                    height = if (item.am != 0 && item.pm == 0) {
                        UIUtils.dip2px(56) * item.am + UIUtils.dip2px(item.am)
                    } else {
                        if (item.am != 0 && item.pm != 0) {
                            UIUtils.dip2px(56) * item.pm + UIUtils.dip2px(item.pm)
                        } else {
                            UIUtils.dip2px(56)
                        }
                    }
                }
            }

            //数字节说显示
            holder.getView<LinearLayout>(R.id.item_courseLeft_numLl).apply {
                // Shown again because an earlier am=0, pm=0 row may have hidden this recycled
                // column.
                this.visibility = View.VISIBLE
                // A recycled holder still holds the cells of its last row.
                this.removeAllViews()
                //安装目前的上下午课程数，添加子布局
                if (item.am != 0 && item.pm == 0) {
                    (0 until item.am).forEach {
                        // Cells are labelled 1 through am, and it == 0 marks the top cell.
                        this.addView(
                            createFlexItemTextView(
                                holder.mItemView.context,
                                "${it + 1}",
                                it == 0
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
                                "${item.am + it + 1}",
                                it == 0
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
    private fun createFlexItemTextView(
        context: Context,
        content: String,
        first: Boolean
    ): RoundButton {
        // Each cell is dip2px(28) by dip2px(56), matching the narrow label width and one unit of
        // its height.
        return RoundButton(context).apply {
            this.setRbTextColor(Color.parseColor("#8B8B8B"))
            this.setSolidColor(Color.parseColor("#fafafa"))
            this.setCornerRadius(UIUtils.dip2px(6))

            this.text = content
            this.gravity = Gravity.CENTER
            this.layoutParams = LinearLayout.LayoutParams(
                UIUtils.dip2px(28),
                UIUtils.dip2px(56)
            ).apply {
                // Only cells after the first get a top gap, of dip2px(1).
                setMargins(0, if (first) 0 else UIUtils.dip2px(1), 0, 0)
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
