/*
 * Loading page for LoadSir, shown with the load_sir_loading layout.
 */
package com.frame.common.ui.loadsir

import com.frame.common.R
import com.kingja.loadsir.callback.Callback

/*加载页面*/
class LoadingCallBack : Callback() {

    override fun onCreateView(): Int {
        return R.layout.load_sir_loading
    }
}
