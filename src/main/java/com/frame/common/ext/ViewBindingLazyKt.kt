/*
 * Extension helpers that give an activity or fragment a ViewBindingLazy for the reified binding
 * class, always with no parent and attach false. Java callers see them as static methods of
 * ViewBindingLazyKt.
 */
@file:JvmName("ViewBindingLazyKt")

package com.frame.common.ext

import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.Lazy

/**
 * 在activity中创建一个懒加载的ViewBinding
 *
 * 这里采用的是inline和reified的组合
 */
inline fun <reified VM : ViewBinding> ComponentActivity.viewBindings(): Lazy<VM> =
    ViewBindingLazy(VM::class, null, false) {
        // Read only on the binding's first access, not when the delegate is created.
        this.layoutInflater
    }

/**
 * 在fragment中创建一个懒加载的ViewBinding
 */
inline fun <reified VM : ViewBinding> Fragment.viewBindings(): Lazy<VM> =
    ViewBindingLazy(VM::class, null, false) {
        this.layoutInflater
    }

/**
 * 在fragment中创建一个懒加载的ViewBinding，inflater 由调用方给出
 */
inline fun <reified VM : ViewBinding> Fragment.viewBindings(noinline inflater: () -> LayoutInflater): Lazy<VM> =
    ViewBindingLazy(VM::class, null, false, inflater)
