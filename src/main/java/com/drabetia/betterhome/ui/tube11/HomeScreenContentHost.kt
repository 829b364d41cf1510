/*
 * Draws the floating button body as a composable function object. While the lifecycle is at least
 * STARTED, it copies the view model's refreshing flag into a produced state, which becomes
 * ScreenBody's hideLoading. Taps go to the view model together with the stored context.
 */
package com.drabetia.betterhome.ui.tube11

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class HomeScreenContentHost(
    private val viewModel: Tube11HomeViewModel,
    private val context: Context,
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        val contentState = produceState(initialValue = false, Unit, viewModel) {
            // Collection stops when the lifecycle drops below STARTED and restarts on return, so
            // the flag is not updated in the background.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isRefreshingState.collect { value = it }
            }
        }
        ScreenBody(
            hideLoading = contentState.value,
            onClick = { viewModel.onFloatingButtonClick(context) },
        )
    }
}
