/*
 * Draws the filter button and wires it to a FilterButtonClickHandler that shares the view model,
 * coroutine scope and sheet state passed in here.
 */
package app.tournament.ui

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composer
import com.drabetia.uitournamentscene.ui.tournament.TournamentViewModel
import kotlinx.coroutines.CoroutineScope

class FilterButtonSection(
    private val viewModel: TournamentViewModel,
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the changed bits report no change and the composer may skip, the earlier output is
        // kept; otherwise a new click handler is built on every run.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        filterButton(
            null,
            FilterButtonClickHandler(
                viewModel,
                coroutineScope,
                sheetState,
            ),
            composer,
            0,
            1,
        )
    }
}
