/*
 * Holds one lazily built Gson shared by the parsers, with HTML escaping off and strings read
 * through GsonStringAdapter.
 */
package com.dorvilin.base.rxhttp.parse

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Type

object GsonConverter {
    /**
     * 创建 Gson
     */
    val gson: Gson by lazy {
        GsonBuilder().disableHtmlEscaping()
            .registerTypeAdapter(String::class.java, GsonStringAdapter())
            .create()
    }

    fun <T> convert(result: String, type: Type): T {
        return gson.fromJson(result, type)
    }
}
