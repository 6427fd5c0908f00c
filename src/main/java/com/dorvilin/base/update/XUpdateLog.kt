/*
 * Wraps android.util.Log with a fixed tag, writing info or error messages only when debug is true
 * and the message is non-null and non-empty.
 */
package com.dorvilin.base.update

import android.util.Log

/**
 *日志打印类
 */
class XUpdateLog(val tag: String, val debug: Boolean = true) {

    fun i(message: String?) {
        if (debug) {
            if (message != null && message.isNotEmpty()) {
                Log.i(tag, message)
            }
        }
    }

    fun e(message: String?) {
        if (debug) {
            if (message != null && message.isNotEmpty()) {
                Log.e(tag, message)
            }
        }
    }

}
