package app.tournament.ui

import androidx.compose.material.BottomSheetScaffoldState as x0_2

class TournamentEventCollectorJob(private val state: x0_2) {
    /**
     * Does nothing on invocation except call state.b.a().
     */
    suspend operator fun invoke() {
        state.bottomSheetState.collapse()
    }
}
