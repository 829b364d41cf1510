/*
 * Paging source factory. Each call builds a new ContestTeamPagingSource from the use case's
 * service and the contest and user ids, then attaches the count and loaded-teams callbacks before
 * returning it.
 */
package app.tube11.elmero

import app.contest.paging.ContestTeamPagingSource
import app.daltetia.MyTeamModel

class ElmeRoTeamsAction(
    private val usecase: ElmeRoUsecaseImpl,
    private val contestId: String,
    private val userId: String,
    private val teamsCountCallback: (Int, Int) -> Unit,
    private val starTeamsCallback: (List<MyTeamModel>) -> Unit,
) : () -> ContestTeamPagingSource {
    override fun invoke(): ContestTeamPagingSource =
        ContestTeamPagingSource(usecase.tube11Service, contestId, userId).apply {
            onCountsChanged = teamsCountCallback
            onTeamsLoaded = starTeamsCallback
        }
}
