/*
 * Runs a three-step join-family wizard in a ViewPager2 and keeps a step indicator of circles,
 * labels and connecting lines in step with the visible page. Paging goes through the
 * activity-scoped JoinOtherViewModel in both directions: the page-change callback reports each
 * selected position to it, and its currentIndexLiveData moves the pager. The hardware back key and
 * the title bar back arrow both ask the view model for the previous page, and the screen finishes
 * only when prePage returns false. The callback is registered in onResume and removed in onPause,
 * so the indicator is updated only while the fragment is resumed.
 */
package com.frame.mine.ui.joinfamily

import android.content.Context
import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorvilin.ui.textview.RoundButton
import com.frame.common.ext.clickWithTrigger
import com.frame.common.ext.viewBindings
import com.frame.common.ui.fragment.FragmentCommon
import com.frame.common.ui.fragment.FragmentViewPage2
import com.frame.mine.R
import com.frame.mine.databinding.MineFragmentJoinOtherFamilyBinding
import com.google.android.material.internal.BaselineLayout

/**
 * 提交申请界面 添加其他姓氏家族【加入家族】
 */
@Route(path = "/mine/fragment_join_other_family")
class FragmentJoinOtherFamily : FragmentCommon() {

    private val viewBinding: MineFragmentJoinOtherFamilyBinding by viewBindings()

    /**
     * Scoped to the host activity, so every fragment of that activity that asks for it through
     * activityViewModels shares this one instance.
     */
    private val viewModel: JoinOtherViewModel by activityViewModels()

    override fun bindTitleBarText(): String {
        return ""
    }

    override fun isShowTitleBar(): Boolean {
        return true
    }

    override fun isShowTitleBarBack(): Boolean {
        return true
    }

    override fun bindRootView(context: Context): View {
        return viewBinding.root
    }

    /**
     * On each page selection this calls query, stores the position, then redraws the indicator; a
     * position outside 0..2 updates the view model but leaves the indicator as it was.
     */
    private val callBack = object : ViewPager2.OnPageChangeCallback(){
        override fun onPageSelected(position: Int) {
            viewModel.query()
            viewModel.setCurrentIndex(position)
            when(position){
                0->{
                    selectOne()
                }
                1->{
                    selectTwo()
                }
                2->{
                    selectThree()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewBinding.viewPage2.registerOnPageChangeCallback(callBack)
    }

    override fun onPause() {
        super.onPause()
        viewBinding.viewPage2.unregisterOnPageChangeCallback(callBack)
    }

    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        activityCommon().simpleTitleBar?.viewBinding?.ivBack?.clickWithTrigger {
            if(viewModel.prePage().not()){
                finish()
            }
        }
        activityCommon().simpleTitleBar?.addRightImageView(R.drawable.mine_btn_close1){ _ ->
            finish()
        }
        // Jumps without animation (smoothScroll false); values outside 0..3 are ignored.
        viewModel.currentIndexLiveData.observe(this){
            if(it in 0..3){
                viewBinding.viewPage2.setCurrentItem(it,false)
            }
        }
        val fragmentBase = FragmentViewPage2.build(this)
        fragmentBase.addFragment(FragmentJoinStepOne::class.java)
        fragmentBase.addFragment(FragmentJoinStepTwo::class.java)
        fragmentBase.addFragment(FragmentJoinStepThree::class.java)
        // With swiping off, pages change only through the view model's index.
        viewBinding.viewPage2.isUserInputEnabled = false
        // Keeps all three step fragments alive, so their state survives moving back and forth
        // between steps.
        viewBinding.viewPage2.offscreenPageLimit = 3
        fragmentBase.into(viewBinding.viewPage2)

    }

    /**
     * Selected circles get a gold stroke and text on a pale fill; unselected ones are grey on
     * grey.
     */
    private fun setCircle(view: RoundButton, select: Boolean) {
        if (select){
            view.setStrokeColor(Color.parseColor("#BB9F3F"))
            view.setSolidColor(Color.parseColor("#FFF9E3"))
            view.setRbTextColor(Color.parseColor("#BB9F3F"))
        }else{
            view.setStrokeColor(Color.parseColor("#dddddd"))
            view.setSolidColor(Color.parseColor("#eeeeee"))
            view.setRbTextColor(Color.parseColor("#dddddd"))
        }
    }

    private fun setTextDesc(view: TextView,select: Boolean) {
        if (select) {
            view.setTextColor(Color.parseColor("#BB9F3F"))
        }else{
            view.setTextColor(Color.parseColor("#AAAAAA"))
        }
    }

    /**
     * Colours the connector between two circles: pale gold when reached, grey otherwise.
     */
    private fun setLine(view: BaselineLayout,select: Boolean) {
        if (select) {
            view.setBackgroundColor(Color.parseColor("#FFF9E3"))
        }else{
            view.setBackgroundColor(Color.parseColor("#eeeeee"))
        }
    }

    /**
     * Highlighting is cumulative: every step up to and including the current one is lit. On step
     * one both connectors are grey and the title bar's right text is switched off.
     */
    private fun selectOne() {
        setCircle(viewBinding.rbOne,true)
        setCircle(viewBinding.rbTwo,false)
        setCircle(viewBinding.rbThree,false)

        setTextDesc(viewBinding.tvOne,true)
        setTextDesc(viewBinding.tvTwo,false)
        setTextDesc(viewBinding.tvThree,false)

        setLine(viewBinding.line1,false)
        setLine(viewBinding.line2,false)

        activityCommon().simpleTitleBar?.switchRightTextView(false)

    }

    /**
     * Step two lights circles one and two and line1, which joins them, and switches the title
     * bar's right text on.
     */
    private fun selectTwo() {
        setCircle(viewBinding.rbOne,true)
        setCircle(viewBinding.rbTwo,true)
        setCircle(viewBinding.rbThree,false)

        setTextDesc(viewBinding.tvOne,true)
        setTextDesc(viewBinding.tvTwo,true)
        setTextDesc(viewBinding.tvThree,false)

        setLine(viewBinding.line1,true)
        setLine(viewBinding.line2,false)

        activityCommon().simpleTitleBar?.switchRightTextView(true)

    }


    /**
     * The last step lights everything, including line2, which joins steps two and three.
     */
    private fun selectThree() {
        setCircle(viewBinding.rbOne,true)
        setCircle(viewBinding.rbTwo,true)
        setCircle(viewBinding.rbThree,true)

        setTextDesc(viewBinding.tvOne,true)
        setTextDesc(viewBinding.tvTwo,true)
        setTextDesc(viewBinding.tvThree,true)

        setLine(viewBinding.line1,true)
        setLine(viewBinding.line2,true)

        activityCommon().simpleTitleBar?.switchRightTextView(true)

    }

    /**
     * The back key is always consumed (returns true), whether it moves to the previous step or
     * finishes the screen; other keys go to the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            //确定跳出
            if(viewModel.prePage().not()){
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
