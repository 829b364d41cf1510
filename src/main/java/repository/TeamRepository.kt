/*
 * Defines team data operations that return Flows, so callers collect results asynchronously rather
 * than receiving values directly.
 */
package repository

import app.account.UserProfileResponse
import app.account.WalletsResponse
import app.poll.request.CreatePollRequest
import com.drabetia.melrafen.data.model.MelraFenMetaData
import kotlinx.coroutines.flow.Flow

interface TeamRepository {
    fun fetchUserProfile(): Flow<UserProfileResponse>
    fun getWallets(): Flow<WalletsResponse>
    fun getPollMetaData(id: Int): Flow<MelraFenMetaData>
    /**
     * Its Flow carries no payload, so only an emission or a failure reports the outcome.
     */
    fun createPollOrder(request: CreatePollRequest): Flow<Unit>
}
