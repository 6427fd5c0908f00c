/*
 * Top-level functions that forward to the tryGet and loadAvatar extensions.
 */
package com.frame.common.ext

import android.widget.ImageView

fun <E> tryGet(list: List<E?>, position: Int): E? = list.tryGet(position)

fun loadAvatar(view: ImageView, url: String?) = view.loadAvatar(url)
