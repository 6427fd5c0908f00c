/*
 * Contract for a custom title bar: bind it to an activity, create its view (which may be null),
 * bind that view, and unbind.
 */
package com.dorvilin.base.frame.titlebar

import android.view.View
import com.dorvilin.base.frame.activity.ActivityFrame

interface ISuperTitleBar {
    fun bindActivity(activity: ActivityFrame)
    fun createTitleBar(activity: ActivityFrame): View?
    fun bind(activity: ActivityFrame, view: View)
    fun unBind()
}
