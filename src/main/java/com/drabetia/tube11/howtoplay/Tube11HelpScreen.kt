/*
 * Connects the how-to-play UI's back press to finishing the activity.
 */
package com.drabetia.tube11.howtoplay

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.howtoplay.ui.Tube11HowToPlay

@Composable
fun Tube11HelpScreen(activity: Tube11HelpActivity) {
    // Keyed on the activity, so recompositions reuse one callback.
    val onBack = remember(activity) { FinishHelpAction(activity) }
    Tube11HowToPlay(onBackPressed = onBack)
}
