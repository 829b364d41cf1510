package app.sysavan

import androidx.compose.ui.layout.Placeable

/**
 * Places the measured [placeable] at the origin.
 */
fun placeTabLayout(placeable: Placeable): Placeable.PlacementScope.() -> Unit = {
    placeable.placeRelative(0, 0)
}
