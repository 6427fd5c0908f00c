/*
 * Reports an HTTP failure as an IOException, filling a missing code or message from the response.
 */
package com.dorvilin.base.rxhttp.exception

import java.io.IOException
import okhttp3.Response

class HttpResponseException(
    var code : String = "",
    val response : Response? = null,
    override var message : String? = ""
) : IOException(){
    //-----原始响应结果------
    var responseResult : String = ""

    init {
        if(code.isNullOrEmpty())
            // With no response, code becomes the text "null".
            code = response?.code.toString()

        if(message.isNullOrEmpty())
            message = response?.message
    }
}
