/*
 * Extension functions that build a binding Lazy for an activity, a fragment or a
 * BaseSuperTitleBar, for use with by delegation. Each one casts to Lazy<VM>, so callers see only
 * the Lazy interface.
 */
package com.dorvilin.base.frame.viewbinding

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.dorvilin.base.frame.titlebar.BaseSuperTitleBar
import kotlin.Lazy

/**
 * VM is reified, which makes VM::class available. The lambda delays reading layoutInflater until
 * first access, and apply adds the lazy as an observer of the activity's lifecycle.
 */
inline fun <reified VM : ViewBinding> ComponentActivity.viewBindings() = ActivityViewBindingLazy(
    VM::class, null, false, { layoutInflater }
).apply { lifecycle.addObserver(this) } as Lazy<VM>

inline fun <reified VM : ViewBinding> Fragment.viewBindings() =
    FragmentViewBindingLazy(
        VM::class,
        null,
        false,
        { layoutInflater }).apply {
        lifecycle.addObserver(
            this
        )
    } as Lazy<VM>

/**
 * Adds no lifecycle observer. If activity is null when value is first read,
 * activity?.layoutInflater!! throws NullPointerException.
 */
inline fun <reified VM : ViewBinding> BaseSuperTitleBar.viewBindings() =
    TitleBarViewBindingLazy(
        VM::class,
        null,
        false,
        { activity?.layoutInflater!! }
    ) as Lazy<VM>
