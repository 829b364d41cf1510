/*
 * Reads the team at the index, which throws if it is out of range, then returns null for every
 * index.
 */
package app.contest3

import app.contest.model.ContestTournamentItem

internal class TeamKeyLambda(
    private val teams: List<ContestTournamentItem>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        teams.get(
            index = index
        )
        return null
    }
}
