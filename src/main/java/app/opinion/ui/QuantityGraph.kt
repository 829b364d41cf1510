/*
 * Draws a bottom-aligned, 40 dp high row of equal-width bars, one for each entry of the observed
 * LiveData list. The current value is copied into Compose state and observed while the composable
 * stays in composition, so each posted list recomposes the row.
 */
package app.opinion.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * The order-book quantity at each price position as a bar: its height in percent of the graph
 * and its colour (highlighted inside the matching range).
 */
@Composable
fun QuantityGraph(bars: MutableLiveData<List<Pair<Int, Color>>>) {
    // Starts from the current value so the first frame already shows bars; a null value gives
    // none.
    var items by remember { mutableStateOf(bars.value ?: emptyList()) }
    DisposableEffect(bars) {
        val observer = Observer<List<Pair<Int, Color>>> { items = it }
        bars.observeForever(observer)
        // Removing on dispose, or when a different LiveData is passed, keeps the forever observer
        // from outliving the composable.
        onDispose { bars.removeObserver(observer) }
    }
    Row(
        modifier = Modifier.fillMaxWidth().height(40.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.Bottom
    ) {
        // Each percent becomes a fraction of the row height; for example, 25 gives a bar 10 dp
        // tall.
        items.forEach { (percent, color) ->
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(percent / 100f)
                    .background(color)
            )
        }
    }
}
