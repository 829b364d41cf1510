package opinion.card

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter as d_2

internal data class SettlementStatus(
    val drawableRes: d_2,
    val status: String,
    val color: Color,
    val amountOrStatus: String,
)
