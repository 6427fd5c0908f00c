/*
 * Supplies the wrapped fragment's layoutInflater, which is read on each call rather than at
 * construction.
 */
package com.frame.daily.ui

import android.view.LayoutInflater
import androidx.fragment.app.Fragment

class FragmentEditTaskLayoutInflater(private val fragment: Fragment) : () -> LayoutInflater {
    override fun invoke(): LayoutInflater {
        return fragment.layoutInflater
    }
}
