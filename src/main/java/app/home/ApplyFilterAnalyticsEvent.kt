package app.home

import app.analytics2.EventData
import com.drabetia.betterhome.ui.HomeActivityBetterViewModel

class ApplyFilterAnalyticsEvent(private val viewModel: HomeActivityBetterViewModel) : EventData {

    override fun getName(): String {
        return "ApplyFilterClicked"
    }

    /**
     * Values are read when getParameters is called, not when the event is created.
     */
    override fun getParameters(): Map<String, Any> {
        return mapOf(
            "Sort By" to viewModel.searchQuery,
            "Filter" to viewModel.searchHistory.toString()
        )
    }
}
