package liveevents

import android.os.Bundle
import androidx.compose.runtime.Composable
import app.liveevents.WinningCardEvent
import banner.ui.showWinningCardForEvents
import com.drabetia.home.bottom_tab_live_events.LiveEventsContainerFragment
import winning.model.WinningCardResponse

/**
 * The daily winning card over the live events: an event on it opens the event screen (request
 * 101, like the list's cards); closing it hides the card.
 */
@Composable
fun ProcessWinningCardView(winningCardResponse: WinningCardResponse, fragment: LiveEventsContainerFragment) {
    val viewModel = fragment.viewModel
    showWinningCardForEvents(
        winningCardResponse = winningCardResponse,
        viewModel = viewModel,
        startEventDetailsActivity = { index, eventId ->
            viewModel.analyticsGateway.trackEvent(WinningCardEvent(index, eventId))
            viewModel.setWinningCardVisible(false)
            val bundle = Bundle().apply { putInt("events_id_key", eventId) }
            fragment.startActivityForResult(fragment.eventsFinder.createIntent(fragment.requireContext(), bundle), 101)
        },
        winningCardOpenClosed = { event ->
            viewModel.analyticsGateway.trackScreen(event.name)
            viewModel.setWinningCardVisible(false)
        }
    )
}
