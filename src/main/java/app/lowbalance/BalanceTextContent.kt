/*
 * A composable that forwards both strings and the modifier to SubtitledText unchanged.
 */
package app.lowbalance

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun BalanceTextContent(main: String, sub: String, modifier: Modifier) {
    SubtitledText(main, sub, modifier)
}
