/*
 * Zero-argument action that asks the home view model to refresh everything, passing true.
 */
package com.drabetia.betterhome.ui.tube11

/** Calls [Tube11HomeViewModel.refreshAll] with `true`. */
class MarkSeenAction(
    private val viewModel: Tube11HomeViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.refreshAll(true)
    }
}
