/*
 * Shows TopAppBar with the given title. Its back press finishes the activity, and its help action
 * calls onBack.
 */
package app.daltetia

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import app.chip.TopAppBar

@Composable
fun ContestTopBarContent(title: String, onBack: () -> Unit, activity: ComponentActivity) {
    TopAppBar(
        title = title,
        onBackPressed = { activity.finish() },
        onHelp = {
            onBack()
        }
    )
}
