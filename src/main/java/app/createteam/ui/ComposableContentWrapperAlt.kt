/*
 * Same as ComposableContentWrapper: calls createDesignElements on the Measurer, then composes the
 * wrapped content.
 */
package app.createteam.ui

import androidx.compose.runtime.Composable
import androidx.constraintlayout.compose.Measurer

class ComposableContentWrapperAlt(
    private val state: Measurer,
    private val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        state.createDesignElements()
        content()
    }
}
