/*
 * Publishes the mission history as a paged success state on the view model, so any screen
 * observing that state can start collecting pages.
 */
package app.missions.ui

import com.drabetia.uimissions.ui.history.MissionsHistoryViewModel
import result.UiState as ViewState
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn

class FetchMissionsHistoryCoroutine(
    private val viewModel: MissionsHistoryViewModel,
) {
    suspend fun fetch() {
        // The pager flow is cached in the view model's scope, so collectors share loaded pages
        // instead of restarting paging each time.
        viewModel.mutableHistory.value = ViewState.Success(
            data = viewModel.missionsRepository
                .getMissionHistoryPager()
                .cachedIn(viewModel.viewModelScope)
        )
    }
}
