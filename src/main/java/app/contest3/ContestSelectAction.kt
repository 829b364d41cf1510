/*
 * Wraps one contest as a no-argument click action that passes the contest's teamId to onSelect.
 */
package app.contest3

import app.contest.model.ContestTournamentItem

class ContestSelectAction(
    private val onSelect: (String) -> Unit,
    private val contest: ContestTournamentItem
) : () -> Unit {
    override fun invoke() {
        onSelect(contest.teamId)
    }
}
