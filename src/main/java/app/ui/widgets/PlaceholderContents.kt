/*
 * Provides one composable lambda that emits nothing, for filling a required content slot.
 */
package app.ui.widgets

import androidx.compose.runtime.Composable

/**
 * Empty composable content.
 */
object PlaceholderContents {

    val content: @Composable () -> Unit = {
    }
}
