/*
 * Draws a horizontal row of pageCount circular dots, each dotSize dp wide and spacing dp apart,
 * and paints the dot whose index equals currentPage in activeColor.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** One dot per page, the current page's dot in activeColor. */
@Composable
fun IndicatorRow(
    pageCount: Int,
    currentPage: Int,
    activeColor: Color,
    inactiveColor: Color,
    dotSize: Int,
    spacing: Int,
    modifier: Modifier = Modifier,
) {
    // spacedBy adds the gap only between dots. For example, three dots of size 8 with spacing 4
    // take 8*3 + 4*2 = 32 dp.
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(spacing.dp)) {
        // Indexes run from 0 to pageCount - 1. A currentPage outside that range leaves every dot
        // inactive, and a pageCount of zero or less draws no dots.
        repeat(pageCount) { page ->
            Box(
                Modifier
                    .size(dotSize.dp)
                    .background(if (page == currentPage) activeColor else inactiveColor, CircleShape)
            )
        }
    }
}
