/*
 * Wraps a callback and an item as a no-argument action, and each call forwards the item's teamId.
 */
package app.contest3

import app.contest.model.ContestTournamentItem

class ForwardResultAlt(
    private val callback: (String) -> Unit,
    private val dataSource: ContestTournamentItem
) : () -> Unit {
    override fun invoke() {
        callback(dataSource.teamId)
    }
}
