/*
 * Handles Apply: it sets isFirstLoad, logs a FilterApplied event with the selected filters and
 * sport, sets tournamentState to Loading, then calls fetchTournament.
 */
package app.tournament.ui

import com.drabetia.uitournamentscene.ui.tournament.TournamentViewModel
import result.UiState as ViewState

class TrackFilterAppliedAction(
    val viewModel: TournamentViewModel,
) : () -> Unit {
    override fun invoke() {
        with(viewModel) {
            isFirstLoad = true
            trackEvent(
                "FilterApplied",
                mapOf(
                    "Filters" to selectedFilters.toString(),
                    "Sort" to selectedSport
                )
            )
            // Loading is assigned before fetchTournament is called, so observers see Loading
            // first.
            tournamentState.value = ViewState.Loading()
            fetchTournament()

        }

    }
}
