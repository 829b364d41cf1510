/*
 * Callback that passes each submitted query string straight to the view model's updateQuery.
 */
package app.search.ui

import com.drabetia.uisearch.ui.SearchViewModel

private class SubmitSearchQuery(
    private val viewModel: SearchViewModel
) : Function1<String, Unit> {
    override fun invoke(query: String) {
        viewModel.updateQuery(query)
    }
}
