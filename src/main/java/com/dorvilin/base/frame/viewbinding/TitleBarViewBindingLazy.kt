/*
 * Creates a ViewBinding lazily for a title bar. Whether to inflate is decided by a null check on a
 * nullable field rather than a lateinit one, and this variant does not observe any lifecycle.
 */
package com.dorvilin.base.frame.viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import kotlin.Lazy
import kotlin.reflect.KClass

class TitleBarViewBindingLazy<VM : ViewBinding>(
    private val viewBindingClass: KClass<VM>,
    private var viewGroup: ViewGroup? = null,
    private var attach: Boolean = false,
    private var lazyInitializer: () -> LayoutInflater,
) : Lazy<VM> {

    private var cached: VM? = null

    override val value: VM
        get() {
            // Reads the field once into a local, so the value returned is the one just checked or
            // just created.
            var viewBinding = cached
            // lazyInitializer is called only on this path, so whatever it reads must be ready at
            // the first access of value. Inflation uses the binding class's public static
            // inflate(LayoutInflater, ViewGroup, boolean).
            if (viewBinding == null) {
                // Calls the generated static inflate(LayoutInflater, ViewGroup, boolean) of the binding class
                viewBinding = viewBindingClass
                    .java
                    .getMethod(
                        "inflate",
                        LayoutInflater::class.java,
                        ViewGroup::class.java,
                        java.lang.Boolean.TYPE
                    )
                    .invoke(null, lazyInitializer(), viewGroup, attach) as VM
                cached = viewBinding
            }
            return viewBinding
        }

    override fun isInitialized(): Boolean {
        // Becomes true after the first inflation; nothing in this class sets cached back to null.
        return cached != null
    }
}
