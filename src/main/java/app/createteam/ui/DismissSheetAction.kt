/*
 * Callback that pops the navigator's back stack once on each invoke.
 */
package app.createteam.ui

import androidx.navigation.NavHostController as w

class DismissSheetAction(private val navigator: w) : () -> Unit {
    override fun invoke() {
        navigator.popBackStack()
    }
}
