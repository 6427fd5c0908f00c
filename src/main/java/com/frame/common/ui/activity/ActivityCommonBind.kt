/*
 * Generic host activity that shows one fragment chosen from its intent through
 * BindFragmentSupport, placing it in fl_content. getIntentData has to run before onInitStart so
 * that the helper already holds the fragment when it is placed. Title bar settings are delegated
 * to that fragment when it is a FragmentCommon, and results, key presses and destruction are
 * passed on to the helper.
 */
package com.frame.common.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.view.KeyEvent
import com.dorvilin.base.frame.activity.BindFragmentSupport
import com.dorvilin.base.frame.fragment.SupportFragment
import com.dorvilin.base.frame.titlebar.ISuperTitleBar
import com.frame.common.R
import com.frame.common.ui.fragment.FragmentCommon

/**
 *1：BINDING绑定的FRAGMENT
 */
@Route(path = "/plank/bind_fragment")
open class ActivityCommonBind : ActivityCommon() {
    private val mBindFragmentSupport = BindFragmentSupport()//绑定Fragment的基类，方便使用

    override fun getRootViewResID(): Int {
        return R.layout.base_activity_bind_fragment
    }

    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        // super runs first, then the helper reads from the same intent which fragment to bind.
        mBindFragmentSupport.getIntentData(intent)
    }

    override fun onInitStart() {
        super.onInitStart()
        // If the intent named no fragment, fl_content stays empty.
        if (mBindFragmentSupport.fragment != null) {
            replaceFragment(R.id.fl_content, mBindFragmentSupport.fragment as SupportFragment)
        }
    }

    /**
     * 标题栏
     */
    override fun bindSuperTitleBar(): ISuperTitleBar {
        val bar = mBindFragmentSupport.bindSuperTitleBar()
        // A title bar supplied by the helper wins; otherwise a SimpleTitleBar is built from the
        // overrides below, which ask the fragment.
        return bar ?: super.bindSuperTitleBar()
    }

    /**
     * 系统返回
     *
     * @param requestCode int
     * @param resultCode  int
     * @param data        Intent
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // super runs first, then the result goes to the helper so it can reach the bound fragment.
        mBindFragmentSupport.onActivityResult(requestCode, resultCode, data)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // If the helper consumes the key, super.onKeyDown is never called, so default handling
        // such as back is skipped.
        return mBindFragmentSupport.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        // The helper is cleaned up before super.onDestroy tears down the activity.
        mBindFragmentSupport.onDestroy(this)
        super.onDestroy()
    }

    override fun isShowTitleBar(): Boolean {
        // A null fragment or one that is not a FragmentCommon gives a hidden bar, the same as the
        // base default.
        return if (mBindFragmentSupport.fragment is FragmentCommon) {
            (mBindFragmentSupport.fragment as FragmentCommon).isShowTitleBar()
        } else false
    }

    override fun isShowTitleBarBack(): Boolean {
        return if (mBindFragmentSupport.fragment is FragmentCommon) {
            (mBindFragmentSupport.fragment as FragmentCommon).isShowTitleBarBack()
        } else false
    }

    override fun bindTitleBarTextRes(): Int {
        return if (mBindFragmentSupport.fragment is FragmentCommon) {
            (mBindFragmentSupport.fragment as FragmentCommon).bindTitleBarTextRes()
        } else 0
    }

    override fun bindTitleBarText(): String {
        // A null text from the fragment is turned into "" before it reaches SimpleTitleBar.
        return if (mBindFragmentSupport.fragment is FragmentCommon) {
            (mBindFragmentSupport.fragment as FragmentCommon).bindTitleBarText() ?: ""
        } else ""
    }
}
