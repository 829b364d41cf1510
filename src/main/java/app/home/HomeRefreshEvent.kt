package app.home

import app.analytics2.EventData
import com.drabetia.betterhome.ui.HomeActivityBetterViewModel

/** The home list pulled to refresh, with the sort and filters it was showing. */
class HomeRefreshEvent(private val viewModel: HomeActivityBetterViewModel) : EventData {
    override val name: String
        get() = "HomeRefreshed"

    override val parameters: Map<String, Any>
        get() = mapOf(
            "Sort" to viewModel.searchQuery2,
            "Filters" to viewModel.searchHistory.joinToString(","),
        )
}
