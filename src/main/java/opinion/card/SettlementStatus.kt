package opinion.card

import androidx.compose.ui.graphics.painter.Painter as d_2

internal data class SettlementStatus(
    val drawableRes: d_2,
    val status: String,
    val color: Long,
    val amountOrStatus: String,
) {
    /**
     * Color is printed through i1.v_2.j, not as the raw Long.
     */
    override fun toString(): String =
        "SettlementStatus(drawableRes=$drawableRes, status=$status, color=${androidx.compose.ui.graphics.Color(color.toULong())}, amountOrStatus=$amountOrStatus)"
}
