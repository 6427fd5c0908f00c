/*
 * Update info parsed by Gson. The alternate names let a response using downloadUrl or url instead
 * of installUrl fill the same url field, and missing strings default to empty.
 */
package com.frame.common.xupdate

import com.google.gson.annotations.SerializedName

data class AppUpdateData(
        @SerializedName(value = "versionShort", alternate = ["versionName"])
        val versionName: String? = "",
        @SerializedName(value = "installUrl", alternate = ["downloadUrl", "url"])
        val url: String? = "",
        val force: Boolean = false,
        @SerializedName(value = "build", alternate = ["versionCode"])
        val versionCode: String? = "",
        @SerializedName(value = "changelog", alternate = ["updateContent"])
        val updateContent: String? = "",
        val md5: String? = ""
)
