/*
 * Defines the single step that turns an OkHttp response into a result of type T.
 */
package com.dorvilin.base.rxhttp.parse

import java.io.IOException
import okhttp3.Response
import org.json.JSONException

interface Parser<T> {
    @Throws(IOException::class, JSONException::class)
    fun onParse(response: Response): T
}
