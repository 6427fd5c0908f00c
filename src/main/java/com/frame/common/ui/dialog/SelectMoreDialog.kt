/*
 * Builds a bottom-sheet menu of MenuMoreData entries and reports the tapped entry to the caller.
 * show picks the entries from the type constant and the term flag, then showDialog binds them into
 * a RecyclerView inside a SuperNiceDialog. Tapping a row invokes the callback and then dismisses
 * the dialog, while the OK button only dismisses it. MoreProvider draws each row's name and icon.
 */
package com.frame.common.ui.dialog

import androidx.recyclerview.widget.LinearLayoutManager
import com.dorvilin.ui.adapter.multi.ItemViewBindingProvider
import com.dorvilin.ui.adapter.multi.MultiItemViewBindingHolder
import com.dorvilin.ui.adapter.multi.OnItemClickListener
import com.dorvilin.ui.dialog.SuperNiceDialog
import com.frame.common.R
import com.frame.common.bean.MenuMoreData
import com.frame.common.databinding.DialogMenuMoreBinding
import com.frame.common.databinding.PlankItemMenuMoreBinding
import com.frame.common.ext.clickWithTrigger
import com.frame.common.ext.fastAdapter
import com.frame.common.ui.fragment.FragmentCommon

/***
 * 显示加号弹窗
 */
class SelectMoreDialog {


    /**
     * @param termNUll 当前学期为空
     */
    fun show(
        fragment: FragmentCommon,
        type: Int = TYPE_THREE,
        termNUll: Boolean = false,
        callback: (MenuMoreData) -> Unit
    ) {
        // A type matching none of the three constants leaves this list empty, so the dialog opens
        // with no rows.
        val list = mutableListOf<MenuMoreData>()

        when (type) {
            TYPE_ONE ->{
                list.add(MenuMoreData(0, "新建课程表", R.drawable.timetable_popup_icon_editcurrent))
            }

            // This branch reuses codes 3 and 4 from TYPE_THREE, but code 3 carries a different
            // label here.
            TYPE_TWO ->{
                //添加校内课程
                list.add(MenuMoreData(3, "添加校内课程", R.drawable.timetable_popup_icon_addafterclass))
                //添加校外课程
                list.add(MenuMoreData(4, "添加校外课程", R.drawable.timetable_popup_icon_addafterschool))
            }

            TYPE_THREE ->{
                //修改课表属性
                list.add(MenuMoreData(1, "修改课表属性", R.drawable.timetable_popup_icon_editcurrent))
                // With termNUll true, code 2 is left out, so TYPE_THREE yields three entries
                // instead of four.
                if(!termNUll) {
                    //修改校内课表
                    list.add(MenuMoreData(2, "修改校内课表", R.drawable.timetable_popup_icon_editclasstable))
                }
                //添加新学期校内课表
                list.add(MenuMoreData(3, "添加新学期校内课表", R.drawable.timetable_popup_icon_addafterclass))
                //添加校外课程
                list.add(MenuMoreData(4, "添加校外课程", R.drawable.timetable_popup_icon_addafterschool))
            }
        }

        //展示弹窗
        showDialog(fragment, list, callback)
    }

    private fun showDialog(fragment: FragmentCommon, list: List<MenuMoreData>, callback: (MenuMoreData) -> Unit){
        // The bottom animation style and setShowBottom(true) together make the dialog slide up
        // from the screen's bottom edge.
        SuperNiceDialog(DialogMenuMoreBinding::class.java).show(fragment) {
            setAnimStyle(R.style.base_dialog_bottom_animation)
            setShowBottom(true)
            setConvertListener { viewBinding, dialog ->
                val adapter = MoreProvider()
                // The list is copied into a MutableList<Any>, which is the form fastAdapter takes
                // here.
                viewBinding.rvItems.fastAdapter(list.toMutableList<Any>(), LinearLayoutManager(fragment.activityCommon())) {
                    // setOnItemClickListener returns the provider itself, so the instance
                    // registered for MenuMoreData already carries this listener.
                    it.register(
                        MenuMoreData::class.java,
                        adapter.setOnItemClickListener(object : OnItemClickListener<MenuMoreData> {
                            override fun onItemClick(position: Int, data: MenuMoreData) {
                                callback.invoke(data)
                                // The callback runs before dismissal, and the safe call skips
                                // dismissal when dialog is null.
                                dialog?.dismiss()
                            }
                        })
                    )
                }
                viewBinding.rbOk.clickWithTrigger {
                    dialog?.dismiss()
                }
            }
        }
    }


    inner class MoreProvider : ItemViewBindingProvider<PlankItemMenuMoreBinding, MenuMoreData>() {

        init {
            setOnItemClickListener(
                object :
                    OnItemClickListener<MenuMoreData> {
                    override fun onItemClick(
                        position: Int,
                        data: MenuMoreData
                    ) {
                        // mAdapter comes from the provider base class, and this redraws every row
                        // on a tap.
                        mAdapter.notifyDataSetChanged()
                    }
                })
        }

        /**
         * holder is unused because each row needs only its binding.
         */
        override fun convert(holder: MultiItemViewBindingHolder<PlankItemMenuMoreBinding>?, viewBinding: PlankItemMenuMoreBinding, item: MenuMoreData, position: Int) {
            with(viewBinding){
                name.text = item.menuName
                icon.setImageResource(item.iconRes)
            }
        }
    }

    /**
     * TYPE_THREE is the default type that show uses.
     */
    companion object {
        /**
         * 新建课程表，激活学期
         */
        const val TYPE_ONE = 1
        /**
         * 一学期课程表为空
         */
        const val TYPE_TWO = 2
        /**
         * 当前学期设置课程表
         */
        const val TYPE_THREE = 3
    }
}
