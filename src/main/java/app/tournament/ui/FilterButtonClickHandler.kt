/*
 * Records a FilterButtonClicked tracking event with empty metadata, then opens the filter bottom
 * sheet. Tracking runs at once, while the sheet is shown inside a coroutine because show is a
 * suspend function.
 */
package app.tournament.ui

import androidx.compose.material.ModalBottomSheetState
import com.drabetia.uitournamentscene.ui.tournament.TournamentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FilterButtonClickHandler(
    private val viewModel: TournamentViewModel,
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        viewModel.trackEvent(
            eventName = "FilterButtonClicked",
            metadata = emptyMap<String, Any>(),
        )
        coroutineScope.launch {
            sheetState.show()
        }
    }
}
