/*
 * Drives the bottom sheet from a stream of UiState values: Error expands the sheet, Content
 * collapses it, and any other state leaves it as it is. Each emit suspends until the animation
 * ends.
 */
package app.tournament.ui

import result.UiState
import kotlinx.coroutines.flow.FlowCollector
import androidx.compose.material.BottomSheetScaffoldState

class TournamentEventCollector(private val label: BottomSheetScaffoldState) :
    FlowCollector<UiState<*>> {
    override suspend fun emit(value: UiState<*>) {
        when (value) {
            is UiState.Error -> label.bottomSheetState.expand()
            is UiState.Content -> label.bottomSheetState.collapse()
            else -> {}
        }
    }
}
