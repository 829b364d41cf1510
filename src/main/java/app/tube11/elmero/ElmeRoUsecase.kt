package app.tube11.elmero

import app.contest.ElmeRoRequest
import app.daltetia.MyTeamModel
import kotlinx.coroutines.flow.Flow

interface ElmeRoUsecase {
    fun elmeRo(
        tube11ElmeRoRequest: ElmeRoRequest,
    ): Flow<Any?>

    /**
     * Both callbacks go to every paging source that gets built, not to the returned flow.
     */
    fun elmeRoWithTeams(
        contestId: String,
        userId: String,
        onNumberOfTeamsChanges: (Int, Int) -> Unit,
        onTeamsLoaded: (List<MyTeamModel>) -> Unit
    ): Flow<Any?>
}
