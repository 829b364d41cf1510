/*
 * Callback that resets the view model's query to an empty string.
 */
package app.search.ui

import com.drabetia.uisearch.ui.SearchViewModel

internal class ResetSearchQuery(private val viewModel: SearchViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.updateQuery("")
    }
}
