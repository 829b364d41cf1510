/*
 * Renders a lazy list item by looking up the model at the given index and passing it to
 * ChartDataBox with a plain Modifier.
 */
package app.videoinfo

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ChartItemsContent(val items: List<ChartDataBoxModel>) {

    @Composable
    fun LazyItemScope.ItemContent(index: Int) {
        items[index].let {item ->
            ChartDataBox(modifier = Modifier, data = item)
        }
    }
}
