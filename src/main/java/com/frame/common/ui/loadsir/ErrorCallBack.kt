/*
 * Supplies a LoadSir error page whose message changes per call. showCallBack first registers a
 * Transport that writes the message into tvError, then switches the LoadService to this callback.
 */
package com.frame.common.ui.loadsir

import android.widget.TextView
import com.dorvilin.base.utils.StringUtils
import com.dorvilin.base.utils.UIUtils
import com.dorvilin.ui.factory.ViewTools
import com.frame.common.R
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.Transport

class ErrorCallBack : Callback() {

    override fun onCreateView(): Int {
        return R.layout.load_sir_error
    }

    companion object {

        fun showCallBack(loadService: LoadService<*>?, msg: String?) {
            // A null loadService makes the call do nothing.
            loadService?.let {
                //重置
                it.setCallBack(ErrorCallBack::class.java, getTransport(msg))
                it.showCallback(ErrorCallBack::class.java)
            }
        }

        private fun getTransport(msg: String?) = Transport { _, view ->
            val tvError = view.findViewById<TextView>(R.id.tvError)
            if (StringUtils.isNotEmpty(msg)) {
                ViewTools.setText(tvError, msg)
            } else {
                // Any msg that StringUtils does not count as non-empty falls back to the xb_empty
                // string.
                ViewTools.setText(tvError, UIUtils.getString(R.string.xb_empty))
            }
        }
    }
}
