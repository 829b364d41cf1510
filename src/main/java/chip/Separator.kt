package chip

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import app.theme.ColorTokens

/** A thin line between two parts of a list. */
@Composable
fun Separator() {
    Divider(color = ColorTokens.Separator)
}
