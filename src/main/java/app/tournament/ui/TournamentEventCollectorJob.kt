/*
 * Collapses the bottom sheet as a suspending action and returns only after the collapse finishes.
 */
package app.tournament.ui

import androidx.compose.material.BottomSheetScaffoldState

class TournamentEventCollectorJob(private val state: BottomSheetScaffoldState) {
    suspend operator fun invoke() {
        state.bottomSheetState.collapse()
    }
}
