/*
 * Inflates a ViewBinding class on the first read of value by calling its static inflate method
 * through reflection, then returns that same instance on every later read. It is also a lifecycle
 * observer, so it can be added to an owner's lifecycle and respond to ON_DESTROY.
 */
package com.dorvilin.base.frame.viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.Lazy
import kotlin.reflect.KClass

class ActivityViewBindingLazy<VM : ViewBinding>(
    private val viewBindingClass: KClass<VM>,
    private var viewGroup: ViewGroup? = null,
    private var attach: Boolean = false,
    private var inflater: () -> LayoutInflater,
) : Lazy<VM>, LifecycleEventObserver {

    private var _cached: VM? = null

    /**
     * Assigned only by the value getter. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cached: VM

    override val value: VM
        get() {

            // Inflation runs only while cached is unassigned. With the defaults (viewGroup null,
            // attach false), the root view is created without a parent. getMethod throws
            // NoSuchMethodException if the class has no public inflate(LayoutInflater, ViewGroup,
            // boolean).
            if (!isInitialized()) {
                // Calls the generated static inflate(LayoutInflater, ViewGroup, boolean) of the binding class
                val viewBinding = viewBindingClass
                    .java
                    .getMethod(
                        "inflate",
                        LayoutInflater::class.java,
                        ViewGroup::class.java,
                        java.lang.Boolean.TYPE
                    )
                    .invoke(null, inflater(), viewGroup, attach) as VM
                _cached = viewBinding
                cached = viewBinding
            }
            return cached
        }

    /**
     * Uses the lateinit check on cached, so this becomes true right after the first successful
     * inflation.
     */
    override fun isInitialized(): Boolean {
        return ::cached.isInitialized
    }

    /**
     * Runs for every lifecycle event once this object is passed to addObserver, but only acts on
     * ON_DESTROY.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            _cached = null
        }
    }
}
