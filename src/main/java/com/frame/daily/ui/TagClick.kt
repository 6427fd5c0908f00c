/*
 * Opens the quick-tag dialog from the edit-task fragment, and TagSelectCallback receives the text
 * of the chosen tag.
 */
package com.frame.daily.ui

import android.widget.TextView

import com.frame.common.ui.dialog.SelectFastTagDialog

class TagClick(val task :FragmentEditTask): (TextView) -> Unit {
    override fun invoke(it: TextView) {
        SelectFastTagDialog().show(
            fragment = task,
            callback = TagSelectCallback(this)
        )
    }
}
