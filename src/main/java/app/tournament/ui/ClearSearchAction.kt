package app.tournament.ui

import com.drabetia.uitournamentscene.ui.tournament.TournamentViewModel
import result.UiState as ViewState

/**
 * The filter sheet's Clear: drops the selected filters and sport, then refetches as Apply does
 * (TrackFilterAppliedAction).
 */
class ClearSearchAction(
    val viewModel: TournamentViewModel,
) : () -> Unit {
    override fun invoke() {
        with(viewModel) {
            selectedFilters.clear()
            selectedSport = ""
            isFirstLoad = true
            tournamentState.value = ViewState.Loading()
            fetchTournament()
        }
    }
}
