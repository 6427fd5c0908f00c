/*
 * One menu item: an integer id, a display name and a drawable resource icon.
 */
package com.frame.common.bean

import androidx.annotation.DrawableRes

data class MenuMoreData(
    val menuId: Int, val menuName: String,
    @DrawableRes
    val iconRes: Int
)
