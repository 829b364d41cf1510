/*
 * CoroutineScope extension that starts the view model's fetch of completed history items.
 */
package history.scene

import com.drabetia.tube11.history.Tube11HistoryViewModel
import kotlinx.coroutines.CoroutineScope

fun CoroutineScope.CompletedHistoryItemsCoroutine(
    viewModel: Tube11HistoryViewModel
) {
    viewModel.fetchCompletedItems()
}
