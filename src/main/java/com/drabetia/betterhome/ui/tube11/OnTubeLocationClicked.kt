/*
 * Handles taps on the onboarding overlay, where only a tap inside the target rectangle counts.
 * Such a tap sets the user's league onboarding flag to true, clears the selected tube and resets
 * the background colour. When a league is selected, it also opens the primary screen with that
 * league's id under "League_id".
 */
package com.drabetia.betterhome.ui.tube11

import android.content.Context
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import app.navigation.IntentProvider
import app.theme.ColorTokens.screenBackground as ScreenBackgroundColor

class OnTubeLocationClicked(
    private val targetRect: Rect,
    private val viewModel: Tube11HomeViewModel,
    private val context: Context,
    private val intentProvider: IntentProvider,
) : (Offset) -> Unit {
    override fun invoke(it: Offset) {
        // Taps outside the rectangle change nothing at all.
        if (targetRect.contains(it)) {
            viewModel.user.setLeagueOnboarding(true)
            viewModel.selectedTubeState.value = null
            viewModel.backgroundColorState.value = ScreenBackgroundColor
            viewModel.selectedLeague?.let { clickedTube ->
                val intent = intentProvider.createPrimaryIntent(context)
                intent.putExtra(
                    "League_id",
                    clickedTube.id,
                )
                context.startActivity(intent)
            }
        }
    }
}
