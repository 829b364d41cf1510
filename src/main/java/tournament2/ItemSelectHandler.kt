/*
 * Wraps onSelect so that calling the returned lambda selects the given item.
 */
package tournament2

import tournament.TournamentHomeItem

fun ItemSelectHandler(
    onSelect: (TournamentHomeItem) -> Unit,
    item: TournamentHomeItem
): () -> Unit {
    return {
        onSelect(item)
    }
}
