/*
 * Animates the ribbon from the view model's loading state.
 */
package com.drabetia.betterhome.ui.tube11

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import androidx.compose.runtime.MutableState

/** Runs the ribbon animation for each loading-state value while the lifecycle is resumed. */
class RibbonShowCoroutine(
    private val lifecycle: Lifecycle,
    private val viewModel: Tube11HomeViewModel,
) {
    suspend fun show(ribbonVisible: MutableState<Boolean>) {
        // The lifecycle is checked only once, on entry, and collection does not stop if the state
        // later drops below resumed.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            // collectLatest cancels an unfinished toggle when a new value arrives.
            viewModel.loadingState.asStateFlow().collectLatest { shouldAnimate ->
                RibbonToggleCoroutine(ribbonVisible).toggle(shouldAnimate)
            }
        }
    }
}
