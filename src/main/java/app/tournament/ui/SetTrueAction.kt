package app.tournament.ui

import androidx.compose.runtime.MutableState

/**
 * Sets the given state to true when invoked.
 */
class SetTrueAction(
    private val visibleState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // This only ever sets true; hiding needs a separate write to the same state.
        visibleState.value = true
    }
}
