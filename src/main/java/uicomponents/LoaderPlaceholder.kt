package uicomponents

import androidx.compose.runtime.Composable
import app.ui.widgets.FullScreenLoader

/** The full-screen loader drawn over a screen while it waits for its first data. */
@Composable
fun LoaderPlaceholder() {
    FullScreenLoader()
}
