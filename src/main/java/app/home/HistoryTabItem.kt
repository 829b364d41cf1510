/*
 * Pairs two integer values, name and icon, for a history tab.
 */
package app.home

data class HistoryTabItem(
    val name: Int,
    val icon: Int
)
