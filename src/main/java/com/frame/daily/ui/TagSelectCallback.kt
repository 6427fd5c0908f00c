/*
 * Replaces whatever is in the input field with the chosen tag text.
 */
package com.frame.daily.ui

class TagSelectCallback(private val click :TagClick) :(String) -> Unit {

    override fun invoke(content: String) {
        click.task.viewBinding.etInput.setText(content)
        // Puts the cursor after the last character so that typing goes on after the tag.
        click.task.viewBinding.etInput.setSelection(
            click.task.viewBinding.etInput.text.toString().length
        )
    }
}
