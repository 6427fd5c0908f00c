package com.dorvilin.base.rxhttp.param

import java.io.File

import okhttp3.RequestBody

/**
 * 文件上传参数设置接口
 */
interface IFileParam<P> {

    /**
     * 上传文件
     *
     * @param key 参数名
     * @param file 文件
     * @param body 文件处理body
     */
    fun addFile(key: String, file: File, body: RequestBody? = null): P

    /**
     * 上传文件
     *
     * @param key 参数名
     * @param filePath 文件路径
     * @param body 文件处理body
     */
    fun addFile(key: String, filePath: String, body: RequestBody? = null): P
}
