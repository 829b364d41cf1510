/*
 * Search hint states: nothing to show, hint details, or results mapping an Int key to a label and
 * its items.
 */
package app.search.autosuggest

import com.drabetia.uisearch.model.SearchHintDetails

sealed class SearchHintState {
    object Empty: SearchHintState()
    class Details(val details: SearchHintDetails): SearchHintState()
    class Results(val results: Map<Int, Pair<String, List<AutoSuggestionResponseItem>>>): SearchHintState()
}
