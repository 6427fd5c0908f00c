/*
 * Acts as a producer that returns the same wrapped fragment on every call.
 */
package com.frame.daily.ui

import androidx.fragment.app.Fragment

class FragmentEditTaskOwnerFragment(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
