/*
 * Wraps caller-supplied slots in a row that spans a fraction of the available width and spreads
 * the leftover space around them.
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A row of team slots taking [widthFraction] of the width, slots spread evenly.
 */
@Composable
fun SlotRow(modifier: Modifier, widthFraction: Float, content: @Composable RowScope.() -> Unit) {
    // For example, fillMaxWidth(0.8f) on a 400 dp parent gives a 320 dp row, and SpaceEvenly then
    // puts equal gaps before, between and after the slots.
    Row(
        modifier = modifier.fillMaxWidth(widthFraction),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}
