/*
 * Turns the parameters, headers and files collected on this object into an OkHttp request whose
 * body goes out as POST, PUT, PATCH or DELETE. buildRequest lets the global assembly and body hook
 * see the parameters, then getRequestBody picks JSON, multipart or form encoding. addFile and
 * setJsonParams only record state, so they must run before buildRequest.
 */
package com.dorvilin.base.rxhttp.param

import com.dorvilin.base.rxhttp.RxHttp
import com.dorvilin.base.utils.GsonUtils
import java.io.File
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class RxPostParam(url: String, method: Method) :
    RxBaseParam<RxPostParam>(url, method),
    IFileParam<RxPostParam>,
    IJsonParam<RxPostParam> {

    private val fileBuilder: MutableList<KeyFilePair> by lazy { mutableListOf<KeyFilePair>() }
    private var useJsonParam = false
    private var useJsonParamData = ""

    /**
     * JSON wins over files and files win over a plain form, so a file added while JSON mode is on
     * is not sent.
     */
    override fun getRequestBody() =
        if (useJsonParam || useJsonParamData.isNotEmpty()) {
            createJsonBody()
        } else if (fileBuilder.isNotEmpty()) {
            createFormBodyWithFiles()
        } else {
            createFormBody()
        }

    override fun buildRequest(): Request {
        //动态添加公共参数(同步)
        if (isAssemblyEnable) {
            // Runs before the body is built, so common parameters it adds reach the body.
            RxHttp.paramAssembly?.invoke(this)
        }

        //将请求参数交给requestBodyHook处理
        val requestBodyParams = mutableMapOf<String, String>()
        // Values are turned into strings; a repeated key keeps its last value.
        for (keyPair in paramsBuilder) {
            requestBodyParams[keyPair.key] = keyPair.value.toString()
        }
        RxHttp.requestBodyHook?.invoke(this, requestBodyParams)


        val requestBody = getRequestBody()
        val builder = requestBuilder
            .headers(headersBuilder.build())
            .url(RxHttp.getHttpUrl(url))
        when {
            method.isPost -> builder.post(requestBody)
            method.isPut -> builder.put(requestBody)
            method.isPatch -> builder.patch(requestBody)
            method.isDelete -> builder.delete(requestBody)
            else -> {
                throw IllegalArgumentException("This method($method) not support!!!")
            }
        }
        return builder.build()
    }

    private fun createFormBodyWithFiles() = MultipartBody.Builder().apply {
        setType(MultipartBody.FORM)
        /*
         *  在MultipartBody.Builder中,每调用一次addFormDataPart(key:String, value:String)方法,就会生成一个part对象,
         *  当MultipartBody.writeTo的时候,会遍历part_list,节点包含头信息以及请求体;
         */
        paramsBuilder.forEach {
            // Every parameter becomes a text part; isEncoded is not consulted here.
            addFormDataPart(it.key, it.value.toString())
        }

        fileBuilder.forEach {
            // Files removed or turned into directories since addFile are skipped without error.
            if (it.file.isFile && it.file.exists()) {
                addFormDataPart(it.key, it.file.name, it.getReqeustBody())
            }
        }
    }.build()

    private fun createJsonBody(): RequestBody {
        // Non-empty raw JSON is sent as is; otherwise the parameters become a flat object of
        // strings, so a value 1 is sent as "1".
        val json = if (useJsonParamData.isNotEmpty()) {
            useJsonParamData
        } else {
            val requestBodyParams = mutableMapOf<String, String>()
            for (keyPair in paramsBuilder) {
                requestBodyParams[keyPair.key] = keyPair.value.toString()
            }
            GsonUtils.toJson(requestBodyParams)
        }
        return json.toRequestBody("application/json; charset=UTF-8".toMediaTypeOrNull())
    }


    //create normal form body
    private fun createFormBody(): RequestBody {
        val builder = FormBody.Builder()
        paramsBuilder.forEach {
            // Encoded values are passed through as already percent-encoded; FormBody encodes the
            // others.
            if (it.isEncoded) {
                builder.addEncoded(it.key, it.value.toString())
            } else {
                builder.add(it.key, it.value.toString())
            }
        }
        return builder.build()
    }

    /**
     * @param key 上传文件的key
     * @param filePath 文件在设备存中的绝对路径
     * @param body RequestBody
     */
    override fun addFile(key: String, filePath: String, body: RequestBody?): RxPostParam {
        val pair = KeyFilePair(key, File(filePath), body)
        // A pair failing checkFile is dropped silently; the call still returns this for chaining.
        if (pair.checkFile()) {
            fileBuilder.add(pair)
        }
        return this
    }

    /**
     * @param key 上传文件的key
     * @param file  [File]
     * @param body RequestBody
     */
    override fun addFile(key: String, file: File, body: RequestBody?) =
        addFile(key, file.absolutePath, body)

    override fun setJsonParams(enable: Boolean, data: String?): RxPostParam {
        this.useJsonParam = enable
        // Null clears earlier raw JSON; since getRequestBody checks either field,
        // setJsonParams(false, "{}") still selects JSON.
        this.useJsonParamData = data ?: ""
        return this
    }

}
