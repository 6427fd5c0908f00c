/*
 * Parses a JSON array response element by element into a list.
 */
package com.dorvilin.base.rxhttp.parse

import java.io.IOException
import org.json.JSONArray
import org.json.JSONException
import okhttp3.Response

/**
 * 请求接口返回一个JSONArray数组
 */
open class DefaultListParser<T> : DefaultParser<List<T>>() {
    @Throws(IOException::class, JSONException::class)
    override fun onParse(response: Response): List<T> {
        checkResponse(response)
        return convertList(response.body?.string().orEmpty())
    }

    @Throws(JSONException::class)
    open fun convertList(result: String): MutableList<T> {
        // mType comes from this class's own type argument, so a subclass of DefaultListParser<Foo>
        // parses each element as Foo, not List<Foo>; an empty body fails here with JSONException.
        val array = JSONArray(result)
        val list = mutableListOf<T>()
        for (i in 0 until array.length()) {
            list.add(GsonConverter.gson.fromJson(array.get(i).toString(), mType))
        }
        return list
    }

}
