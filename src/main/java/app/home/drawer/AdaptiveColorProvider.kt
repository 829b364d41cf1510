/*
 * Supplies the ripple look for Compose Material: alpha comes from the library defaults and the
 * color is always ColorTokens.rippleColor.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.home.drawer

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorTokens

object AdaptiveColorProvider : RippleTheme {
    /**
     * Passes Color.Black as content color and treats the theme as light whenever the system is not
     * in dark mode.
     */
    @Composable
    override fun rippleAlpha() =
        RippleTheme.defaultRippleAlpha(Color.Black, lightTheme = !isSystemInDarkTheme())

    @Composable
    override fun defaultColor() = ColorTokens.rippleColor
}
