package com.drabetia.uisearch.model

import app.search.autosuggest.AutoSuggestionResponseItem

/** What the search screen shows under the field. */
sealed class SearchViewState {
    /** A submitted query: its paged results. */
    object Empty : SearchViewState()

    /** Nothing typed: the hint's popular searches. */
    class PopularSearches(val details: SearchHintDetails) : SearchViewState()

    /** Autosuggest sections by rank (sub-categories, tournaments, events, polls): title and items. */
    class SearchSuggestions(val suggestions: Map<Int, Pair<String?, List<AutoSuggestionResponseItem>>>) : SearchViewState()
}
