package com.dorvilin.base.update.entity

import java.util.HashMap

/**
 *版本Model
 */
class VersionEntity(
    var versionName: String = "",
    var versionCode: Int = 0,
    var downloadUrl: String = "",
    var forceUpdate: Boolean = false,
    var updateLog: String = "",
    var md5: String = "",
    val map: HashMap<String, String>? = null
)
