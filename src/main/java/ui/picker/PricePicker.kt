/*
 * Shows a horizontally scrolling row of bordered price chips, built lazily by index. The caller
 * supplies both the label text and the tap action, and the picker keeps no selection of its own.
 */
package ui.picker

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorTokens

/**
 * A row of [count] price slots labelled by [label]; tapping one passes its index to [onSelected].
 */
@Composable
fun PricePicker(
    onSelected: (Int) -> Unit,
    modifier: Modifier = Modifier,
    label: (Int) -> String,
    count: Int,
) {
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Slots are indexed from 0 up to count minus 1, and label is called as each slot is
        // composed. With count 3, the chips are label(0), label(1) and label(2); with count 0,
        // nothing is drawn.
        items(count) { index ->
            Text(
                text = label(index),
                fontSize = 14.sp,
                color = ColorTokens.Primary,
                modifier = Modifier
                    .border(1.dp, ColorTokens.Primary, RoundedCornerShape(4.dp))
                    .clickable { onSelected(index) }
                    .padding(horizontal = 12.dp, vertical = 6.dp),
            )
        }
    }
}
