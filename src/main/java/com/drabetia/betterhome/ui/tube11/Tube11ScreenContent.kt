/*
 * Composable wrapper that forwards its three held dependencies to Tube11HomeScreen.
 */
package com.drabetia.betterhome.ui.tube11

import androidx.compose.runtime.Composable
import app.navigation.IntentProvider
import com.drabetia.betterhome.ui.HomeActivityBetterViewModel

/** Composable body that shows [Tube11HomeScreen]. */
class Tube11ScreenContent(
    private val viewModel: Tube11HomeViewModel,
    private val intentFactory: IntentProvider,
    private val homeViewModel: HomeActivityBetterViewModel,
) {
    /**
     * The Composable annotation means this can be invoked only from another composable.
     */
    @Composable
    operator fun invoke() {
        Tube11HomeScreen(
            viewModel = viewModel,
            intentFactory = intentFactory,
            homeViewModel = homeViewModel
        )
    }
}
