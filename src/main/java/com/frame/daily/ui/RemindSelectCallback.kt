/*
 * Stores the chosen reminder index in the view model and shows that option's text on tvRemind.
 */
package com.frame.daily.ui

class RemindSelectCallback(private val click: RemindClick) : (Int) -> Unit {

    override fun invoke(index: Int) {
        click.task.viewModel.selectRemind = index
        // The shown text joins both parts of the pair, and an index outside remindList throws.
        click.task.viewBinding.tvRemind.text = click.task.viewModel
            .remindList[index].run { first + second }
    }
}
