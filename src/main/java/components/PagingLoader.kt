package components

import androidx.compose.runtime.Composable
import uicomponents.LoadMoreIndicator

/** The spinner under a paged list while its next page loads. */
@Composable
fun PagingLoader() {
    LoadMoreIndicator()
}
