/*
 * Binds one item to the selection callback, giving a click handler that takes no arguments.
 */
package tournament2

import tournament.TournamentHomeItem

fun ItemClickHandler(
    onSelect: (TournamentHomeItem) -> Unit,
    item: TournamentHomeItem
) : () -> Unit = {
    onSelect(item)
}
