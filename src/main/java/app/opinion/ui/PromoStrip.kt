package app.opinion.ui

import androidx.compose.runtime.Composable

/**
 * The promotion strip above the opinion sheet's buttons; no promotion runs in this build, so it
 * shows nothing.
 */
@Composable
fun PromoStrip() {
}
