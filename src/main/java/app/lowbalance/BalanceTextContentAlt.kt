/*
 * A composable that passes the main and sub strings and the modifier straight to LabeledAmountRow.
 */
package app.lowbalance

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun BalanceTextContentAlt(main: String, sub: String, modifier: Modifier) {
    LabeledAmountRow(main, sub, modifier)
}
