/*
 * Holds one request parameter, with a flag for URL-encoding and an optional file; equality
 * compares keys only, which lets removeParam delete an entry by key alone.
 */
package com.dorvilin.base.rxhttp.param

import java.io.File

class KeyValuePair(
        val key: String,
        val value: Any? = null,
        val isEncoded: Boolean = false, // 拼接到url时是否对value进行url编码
        val file: File? = null
) {

    // 重写equals方法，value忽略
    override fun equals(other: Any?): Boolean {
        if (other is KeyValuePair) {
            return other.key == this.key
        }
        return super.equals(other)
    }
}
