package app.ui.handlers

import androidx.lifecycle.viewModelScope
import com.drabetia.events.details.EventsDetailsViewModel
import kotlinx.coroutines.launch
import java.io.EOFException

class LatestLtpFetcher(
    private val viewModel: EventsDetailsViewModel,
    private val koKey: String
) {

    /**
     * Collects the latest LTP and quantity stream; starts it again when it ends with an EOF.
     */
    suspend fun fetch() {
        // Only an EOF restarts the stream; any other exception is printed and collection stops.
        try {
            viewModel.eventsUseCase.getLtpAndQuantity(koKey).collect(LtpStreamCollector(viewModel))
        } catch (e: Exception) {
            if (e is EOFException) viewModel.viewModelScope.launch {
                // A fresh fetcher in viewModelScope, so reconnecting stops once the view model is
                // cleared.
                LatestLtpFetcher(viewModel, koKey).fetch()
            } else {
                e.printStackTrace()
            }
        }
    }

}
