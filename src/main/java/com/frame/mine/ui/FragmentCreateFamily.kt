/*
 * Shows a screen that offers to create a family, join one, or sign out, and registers it under the
 * route path given below. onFirstUserVisible styles the host activity's title bar. initViewClick
 * wires the buttons: create and join each open another screen and, once that screen returns, set a
 * result on the host activity, while sign-out deletes the user through the home service and then
 * opens login. Both the back key and the back icon call AppExit on the activity stack instead of
 * leaving only this screen.
 */
package com.frame.mine.ui

import android.content.Context
import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorvilin.base.frame.ActivityStack
import com.dorvilin.base.frame.easyrouter.ActivityResult
import com.dorvilin.base.frame.easyrouter.IntentBuilder
import com.dorvilin.base.frame.easyrouter.OnActivityResultListener
import com.dorvilin.router.XRouterHome
import com.dorvilin.router.XRouterMine
import com.frame.common.ext.clickWithTrigger
import com.frame.common.ext.viewBindings
import com.frame.common.ui.fragment.FragmentCommon
import com.frame.mine.R
import com.frame.mine.databinding.MineFragmentCreateFamilyBinding

@Route(path = "/mine/fragment_create_family")
class FragmentCreateFamily : FragmentCommon() {
    private val viewBinding: MineFragmentCreateFamilyBinding by viewBindings()


    override fun bindRootView(context: Context?): View {
        return viewBinding.root
    }

    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        activityCommon().simpleTitleBar?.apply {
            statusBarDarkFont(false)
            navigationBarColor(R.color.base_white)
        }

    }

    /**
     * The back key calls AppExit on ActivityStack, yet the event still goes on to the parent's
     * handling, and the value returned is whatever super returns.
     */
    override fun onKeyDown(keyCode: Int, keyEvent: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityStack.create().AppExit();
        }

        return super.onKeyDown(keyCode, keyEvent)
    }
    override fun initViewClick() {
        super.initViewClick()
        viewBinding.ivBack.setColorFilter(Color.WHITE)

        viewBinding.ivBack.clickWithTrigger {
            ActivityStack.create().AppExit();
        }
        viewBinding.rbCreate.clickWithTrigger {
            XRouterMine.createFamilyInfo().navigation(activity,
                object : OnActivityResultListener {
                    // Any returned result, including null, leads to setResult on the host
                    // activity, and the result's content is never examined.
                    override fun onReceiveResult(result: ActivityResult?) {
                        IntentBuilder.builder(activityCommon()).setResult()
                    }
                })
        }
        viewBinding.tvLoginOut.clickWithTrigger {
            XRouterHome.getHomeService().deleteUser()
            // This runs only after deleteUser and passes the "loginout" string extra to the login
            // route.
            XRouterHome.login("").withString("loginout","loginout").navigation()
        }
        viewBinding.rbJoin.clickWithTrigger {
            XRouterMine.joinOtherFamily().navigation(activity,
                object : OnActivityResultListener {
                    override fun onReceiveResult(result: ActivityResult?) {
                        IntentBuilder.builder(activityCommon()).setResult()
                    }
                })
        }
    }



}
