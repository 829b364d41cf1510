/*
 * Forwards the modifier and the string map unchanged to ChartView.
 */
package app.wallet.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun MapContentComposable(
    modifier: Modifier,
    values: Map<String, String>
) {
    ChartView(modifier, values)
}
