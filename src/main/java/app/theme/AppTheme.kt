/*
 * Applies the app's dark Material theme to a composable tree and tints the status bar of the
 * window hosting it. AppTheme { ... } goes through invoke to ThemedContent, which finds the
 * window, sets the bar color, then wraps content in MaterialTheme with shared colors, typography
 * and shapes.
 */
package app.theme

import android.app.Activity
import android.content.ContextWrapper
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalView
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import androidx.compose.ui.window.DialogWindowProvider

object AppTheme {

    /**
     * Primary and its variant share one token; every color not listed keeps the darkColors
     * default.
     */
    val colorScheme = darkColors(
        primary = ColorTokens.Primary,
        primaryVariant = ColorTokens.Primary,
        secondary = Color.White,
        background = ColorTokens.Background
    )

    @Composable
    operator fun invoke(content: @Composable () -> Unit) = ThemedContent(content = content)

    @Composable
    fun ThemedContent(
        darkTheme: Boolean = isSystemInDarkTheme(),
        content: @Composable() () -> Unit
    ) {
        val view = LocalView.current
        // When the parent is an DialogWindowProvider, its window is used instead of the activity's.
        val dialogWindowProvider = view.parent as? DialogWindowProvider
        // Falls back to the hosting activity's window, unwrapping context wrappers
        val window =
            dialogWindowProvider?.window
                ?: run {
                    var context = view.context
                    // Unwraps contexts until an Activity or a non-wrapper is reached; if no
                    // Activity turns up, window is null.
                    while (context !is Activity && context is ContextWrapper) {
                        context = context.baseContext
                    }
                    (context as? Activity)?.window
                }
        val systemUiController = rememberSystemUiController(window)
        // Icons are dark only on a light bar: a primary luminance of 0.8 gives dark icons, 0.2
        // gives light ones.
        systemUiController.setStatusBarColor(
            color = ColorTokens.Primary,
            darkIcons = ColorTokens.Primary.luminance() > 0.5f
        )

        MaterialTheme(
            colors = colorScheme,
            typography = AppTypography.textStyle,
            shapes = SpacingDefaults.spacing,
            content = content
        )
    }
}
