/*
 * Callable that closes the spin wheel dialog by setting the fragment view model's current dialog
 * to NoDialog.
 */
package com.drabetia.home.bottom_tab_live_events

import app.ui.SpinWheelDialogState

class DismissDialogAction(
    private val fragment: LiveEventsContainerFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.setDialog(SpinWheelDialogState.NoDialog)
    }
}
