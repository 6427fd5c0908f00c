/*
 * Wraps MobLink's callback-based ID lookup as a suspend call. createMobID builds a Scene from the
 * path and optional params, then suspends until the listener returns the ID or an error.
 */
package com.frame.mob.link

import com.mob.moblink.ActionListener
import com.mob.moblink.MobLink
import com.mob.moblink.Scene
import java.util.HashMap
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

object MobScene {

    suspend fun createMobID(path: String,map: HashMap<String, Any>? = null): String {

        val scene = Scene()
        scene.path = path
        scene.params = map

        return suspendCancellableCoroutine { continuation ->

            MobLink.getMobID(scene, object : ActionListener<String> {
                override fun onResult(p0: String?) {
                    // A null or empty ID counts as failure and is thrown to the caller rather than
                    // returned as an empty string.
                    if (p0 != null && p0.isNotEmpty()) {
                        continuation.resume(p0)
                    } else {
                        continuation.resumeWithException(Throwable("创建失败"))
                    }
                }

                override fun onError(p0: Throwable?) {
                    // A null error is replaced with a generic Throwable, so the caller still gets
                    // an exception.
                    if(p0!=null) {
                        continuation.resumeWithException(p0)
                    }else{
                        continuation.resumeWithException(Throwable("创建失败"))
                    }
                }

            })
        }
    }

}
