/*
 * Describes an analytics event with a fixed name whose parameters are read from the view model on
 * every access, so they reflect its current search query and history.
 */
package app.home

import app.analytics2.EventData
import com.drabetia.betterhome.ui.HomeActivityBetterViewModel

class ApplyFilterAnalyticsEvent(private val viewModel: HomeActivityBetterViewModel) : EventData {

    override val name: String get() {
        return "ApplyFilterClicked"
    }

    override val parameters: Map<String, Any> get() {
        return mapOf(
            "Sort By" to viewModel.searchQuery,
            "Filter" to viewModel.searchHistory.toString()
        )
    }
}
