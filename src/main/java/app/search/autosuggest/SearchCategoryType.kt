/*
 * Names the suggestion groups, each carrying its display label as type.
 */
package app.search.autosuggest

enum class SearchCategoryType(val type: String) {
    SUB_CATEGORIES("Sub Categories"),
    EVENT("Events"),
    POLL("Polls"),
    TOURNAMENT("Tournaments")
}
