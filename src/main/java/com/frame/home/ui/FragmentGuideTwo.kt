/*
 * Shows the second guide page, whose enter button records through CacheHome that the guide was
 * shown and then opens ActivityWelcome with the iCode read from the fragment arguments.
 */
package com.frame.home.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import com.frame.common.ext.clickWithTrigger
import com.frame.common.ext.viewBindings
import com.frame.common.ui.fragment.FragmentCommon
import com.frame.home.databinding.FragmentGuideTwoBinding
import com.frame.home.helper.CacheHome

class FragmentGuideTwo : FragmentCommon() {

    private var iCode = ""

    private val viewBinding: FragmentGuideTwoBinding by viewBindings()

    override fun bindRootView(context: Context): View {
        return viewBinding.root
    }

    override fun getBundleData(bundle: Bundle?) {
        super.getBundleData(bundle)
        // A missing bundle or key gives an empty string, the same as open's default.
        iCode = bundle?.getString("iCode", "") ?: ""
    }

    override fun initViewClick() {
        super.initViewClick()

        viewBinding.btnEnter.clickWithTrigger {
            CacheHome.hadShowGuide()
            ActivityWelcome.open(activityCommon(), iCode)
        }
    }

}
