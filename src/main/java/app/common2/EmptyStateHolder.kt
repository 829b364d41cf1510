/*
 * Composition local holding an optional empty-state callback, null by default.
 */
package app.common2

import androidx.compose.runtime.staticCompositionLocalOf

object EmptyStateHolder {
    val emptyState = staticCompositionLocalOf<(() -> Unit)?> { null }
}
