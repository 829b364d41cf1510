/*
 * Holds the painter, label, colour and value text shown in a settlement card's status row.
 */
package opinion.card

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

internal data class SettlementStatus(
    val drawableRes: Painter,
    val status: String,
    val color: Color,
    val amountOrStatus: String,
)
