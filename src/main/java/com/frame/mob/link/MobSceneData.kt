/*
 * Immutable holder that pairs a scene path with its parameter map.
 */
package com.frame.mob.link

import java.util.HashMap

data class MobSceneData(
    val path: String,
    val params: HashMap<String, Any>
)
