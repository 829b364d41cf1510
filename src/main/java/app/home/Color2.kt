package app.home

import androidx.compose.ui.graphics.Color

/** The loading placeholders' sweep colours. */
object Color2 {
    val ShimmerBase = Color(0xFFE0E0E0)
    val ShimmerHighlight = Color(0xFFF5F5F5)
}
