/*
 * Pairs a form field name with a file and gives back the body to upload, preferring a body passed
 * in over one built from the file's contents.
 */
package com.dorvilin.base.rxhttp.param

import java.io.File
import java.net.URLConnection

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class KeyFilePair(val key: String,
                  val file: File,
                  private val requestBody: RequestBody? = null) {

    /**
     * 检查文件是否存在
     */
    fun checkFile(): Boolean {
        return file.isFile && file.exists()
    }

    fun getReqeustBody(): RequestBody {
        return requestBody ?: file.asRequestBody(getMediaType())
    }

    private fun getMediaType(): MediaType? {
        val guessed = URLConnection.guessContentTypeFromName(file.name)
        // guessContentTypeFromName gives null for names it cannot map, so an unknown extension
        // falls back to a generic binary type.
        val mt = if (guessed.isNullOrEmpty()) "application/octet-stream" else guessed
        return mt.toMediaTypeOrNull()
    }
}
