/*
 * Shows the first guide page, using the root of a binding from the viewBindings delegate as its
 * view, with no other behavior.
 */
package com.frame.home.ui

import android.content.Context
import android.view.View
import com.frame.common.ext.viewBindings
import com.frame.common.ui.fragment.FragmentCommon
import com.frame.home.databinding.FragmentGuideOneBinding

class FragmentGuideOne : FragmentCommon() {

    private val viewBinding: FragmentGuideOneBinding by viewBindings()

    override fun bindRootView(context: Context): View {
        return viewBinding.root
    }

}
