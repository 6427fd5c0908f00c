/*
 * Checks the status, reads the body as text (empty when absent) and converts it to mType.
 */
package com.dorvilin.base.rxhttp.parse

import java.io.IOException
import java.lang.reflect.Type
import okhttp3.Response
import org.json.JSONException

open class DefaultParser<T> : AbstractParser<T> {

    constructor() : super()

    constructor(type: Type) : super(type)

    // 指定对象类型的泛型参数
    constructor(index: Int) : super() {
        // Replaces the index-0 type that super() already resolved.
        mType = getActualTypeParameter(javaClass, index)!!
    }

    @Throws(IOException::class, JSONException::class)
    override fun onParse(response: Response): T {
        checkResponse(response)
        return convertBean(response.body?.string().orEmpty())
    }


    open fun convertBean(result: String): T {
        // When mType is String, the body is returned as raw text instead of being parsed as JSON.
        return if (mType == String::class.java) {
            result as T
        } else {
            GsonConverter.convert(result, mType)
        }
    }

}
