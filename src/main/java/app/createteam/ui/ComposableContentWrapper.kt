package app.createteam.ui

import androidx.compose.runtime.Composable
import androidx.constraintlayout.compose.Measurer as g0_2

class ComposableContentWrapper(
    private val state: g0_2,
    private val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        // state.c() runs before the content on every composition.
        state.createDesignElements()
        content()
    }
}
