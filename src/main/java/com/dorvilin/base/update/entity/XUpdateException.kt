/*
 * Plain value class, not itself a Throwable, that pairs an error code with an optional cause for
 * display.
 */
package com.dorvilin.base.update.entity

/**
 *自定义异常
 */
class XUpdateException(val throwable: Throwable?, val errorCode: Int) {

    override fun toString(): String {
        return StringBuilder().run {
            append("[错误码：").append(errorCode)
            append("/错误信息：").append(throwable?.message)
            append("]")
            toString()
        }
    }

}
