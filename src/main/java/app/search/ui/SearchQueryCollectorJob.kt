/*
 * Turns each debounced search query either into an autosuggest request or into a return to the
 * popular searches view. Every accepted query cancels the request held in searchJob and launches a
 * new one in viewModelScope, so only the latest query can publish. Successful responses are
 * grouped into a map keyed 0 to 3 and written to loadingState, and failures become an error state.
 * run suspends while it collects, so callers must launch it in a coroutine.
 */
package app.search.ui

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.error.ApiException2
import app.flow.debounced
import com.drabetia.template.BetterError
import result.UiState as ViewState
import app.search.autosuggest.SearchCategoryType
import app.search.autosuggest.AutoSuggestionResponseItem
import com.drabetia.uisearch.model.SearchViewState
import com.drabetia.uisearch.ui.SearchViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class SearchQueryCollectorJob(
    private val viewModel: SearchViewModel,
) {
    /**
     * Holds the single in-flight suggestion request so that the next accepted query can cancel it;
     * it is null until the first request.
     */
    private var searchJob: Job? = null

    /**
     * Each emission is handled in full before the next one is collected; the launched request runs
     * on its own.
     */
    suspend fun run() {
        viewModel.searchQuery
            .debounced()
            .collect { query ->
                if (query.isNotBlank() && query.length > 2 && !viewModel.showHintsState.value) {
                    // The length check uses the raw query, but the request sends the trimmed
                    // current value, so "  a" passes with a length of 3 yet is sent as "a".
                    val name = viewModel.searchQuery.value.trim()
                    // Each search runs in its own coroutine, so collecting further queries
                    // continues while a request is in flight; a newer search replaces the previous one.
                    searchJob?.cancel()
                    searchJob = viewModel.viewModelScope.launch {
                        try {
                            viewModel.searchUseCase.fetchSearchSuggestions(name).collect {
                                // Responses that arrive after hints were switched on are dropped,
                                // so a late reply cannot overwrite the hint view.
                                if (it.isSuccessful && !viewModel.showHintsState.value) {
                                    it.body()?.let { groups ->
                                        val list = hashMapOf<Int, Pair<String?, List<AutoSuggestionResponseItem>>>()
                                        // Only non-empty groups are added, so keys can be missing;
                                        // for example, a response with only tournaments and polls
                                        // gives keys 1 and 3.
                                        if (groups.subCategory.isNullOrEmpty().not())
                                            list.put(
                                                0,
                                                Pair(
                                                    SearchCategoryType.SUB_CATEGORIES.type,
                                                    groups.subCategory!!,
                                                ),
                                            )
                                        if (groups.tournaments.isNullOrEmpty().not())
                                            list.put(
                                                1,
                                                Pair(
                                                    SearchCategoryType.TOURNAMENT.type,
                                                    groups.tournaments!!,
                                                ),
                                            )
                                        if (groups.event.isNullOrEmpty().not())
                                            list.put(
                                                2,
                                                Pair(
                                                    SearchCategoryType.EVENT.type,
                                                    groups.event!!,
                                                ),
                                            )
                                        if (groups.poll.isNullOrEmpty().not())
                                            list.put(
                                                3,
                                                Pair(SearchCategoryType.POLL.type, groups.poll!!),
                                            )
                                        // A body with every group empty still publishes
                                        // SearchSuggestions, with an empty map.
                                        viewModel.loadingState.value =
                                            ViewState.Success(SearchViewState.SearchSuggestions(list))
                                    }
                                }
                            }
                        } catch (exception: Exception) {
                            // Cancellation, including a newer query replacing this job, is
                            // rethrown so that it is not shown as an error.
                            if (exception is CancellationException) throw exception
                            // The error state takes its message, code and title from the
                            // ApiException2 that wraps the exception.
                            val apiException2 = ApiException2(exception)
                            viewModel.loadingState.value = ViewState.Error(
                                BetterError(
                                    message = apiException2.userMessage,
                                    errorCode = apiException2.errorCode,
                                    errorTitle = apiException2.title,
                                    errorIllustration = "8",
                                ),
                            )
                        }
                    }
                } else {
                    // Fall back to the hint details once results or the empty state are shown
                    val loaderState = (viewModel.loadingState.value as? ViewState.Success<*>)?.data
                    // Popular searches are restored only when suggestions or the empty state are
                    // showing, hints are off and a pending search state exists; otherwise
                    // loadingState is left as it is.
                    if (loaderState is SearchViewState.SearchSuggestions || loaderState is SearchViewState.Empty) {
                        if (!viewModel.showHintsState.value) {
                            viewModel.pendingSearchState.value?.let { searchState ->
                                viewModel.loadingState.value =
                                    ViewState.Success(SearchViewState.PopularSearches(searchState))
                            }
                        }
                    }
                }
                // Logs every debounced query at error level, whichever branch ran.
                Log.e("fetchSearchResults::", "debounce::$query")
            }
    }
}
