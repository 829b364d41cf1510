/*
 * Dismiss handler that clears the loading flag, then reloads the home content.
 */
package com.drabetia.betterhome.ui

class HideDialogAction(
    private val model: HomeActivityBetterViewModel,
) : () -> Unit {
    override fun invoke() {
        model.loadingState.value = false
        model.reloadHome(true)
    }
}
