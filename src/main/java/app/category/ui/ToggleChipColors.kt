/*
 * Ripple theme for the sort option rows: the ripple alpha uses the default values for black
 * content, chosen by whether the system is in dark theme, and the ripple colour is the app's
 * background token.
 */
@file:Suppress("DEPRECATION_ERROR") // RippleTheme: deprecated at error level in material 1.7, still served

package app.category.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorTokens as Colors

internal object ToggleChipColors : RippleTheme {

    @Composable
    override fun rippleAlpha(): RippleAlpha {
        val isDark = isSystemInDarkTheme()
        return RippleTheme.defaultRippleAlpha(contentColor = Color.Black, lightTheme = !isDark)
    }

    @Composable
    override fun defaultColor(): Color {
        return Colors.background
    }
}
