/*
 * Callable wrapper that asks the history view model to fetch upcoming items.
 */
package history.scene

import com.drabetia.tube11.history.Tube11HistoryViewModel

class HistoryUpcomingCoroutine(
    private val viewModel: Tube11HistoryViewModel,
) {

    operator fun invoke() {
        viewModel.fetchUpcomingItems()
    }

}
