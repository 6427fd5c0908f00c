/*
 * A Kotlin Lazy that builds a ViewBinding of the given class by reflection on the first read of
 * value and returns that same instance afterwards. The inflater lambda runs only at that first
 * read, so the LayoutInflater is not needed when the delegate is created.
 */
package com.frame.common.ext

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import kotlin.Lazy
import kotlin.reflect.KClass

/**
 * 用来缓存ViewBinding实例
 *
 * #note 采用代理模式
 */
@Suppress("UNCHECKED_CAST")
class ViewBindingLazy<VM : ViewBinding>(
    private val viewBindingClass: KClass<VM>,
    private var viewGroup: ViewGroup? = null,
    private var attach: Boolean = false,
    private var inflater: () -> LayoutInflater
) : Lazy<VM> {

    /**
     * Null until value is first read, and isInitialized reports exactly this.
     */
    private var cached: VM? = null

    override val value: VM
        get() {
            if (cached != null) {
                return cached!!
            }
            // Calls the binding class's static inflate(LayoutInflater, ViewGroup, boolean) by
            // reflection, hence the null receiver; getMethod throws if VM has no such method.
            val obj = viewBindingClass.java.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
            ).invoke(null, inflater(), viewGroup, attach) as VM
            cached = obj
            return cached!!
        }

    override fun isInitialized(): Boolean {
        return cached != null
    }

}
