// Stands in for the Hyphenate demo app's Resource: a repository result with its status.
// Kotlin for `out T`: the app's observers take a Resource<List<X>> where they declare Resource<List<X?>?>.
package com.hyphenate.easeim.common.net

import com.hyphenate.easeim.common.enums.Status

class Resource<out T> private constructor(
    @JvmField val status: Status,
    @JvmField val data: T?,
    @JvmField val errorCode: Int,
    @JvmField val message: String?
) {
    companion object {
        @JvmStatic
        fun <T> success(data: T): Resource<T> = Resource(Status.SUCCESS, data, 0, null)

        @JvmStatic
        fun <T> error(code: Int, message: String?): Resource<T> = Resource(Status.ERROR, null, code, message)
    }
}
