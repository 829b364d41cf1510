/*
 * Fetches the matched result for one opinion id as a cold Flow, making one request per collection
 * and emitting its single response.
 */
package app.eventdata

import app.opinion.MatchedOpinionResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class MatchedOpinionCoroutine (
    private val useCase : EventsUseCaseImpl,
    private val opinionId: String,
) {

    operator fun invoke(): Flow<MatchedOpinionResponse> {
        return flow {
            useCase.eventsApiService.fetchMatchedOpinion(opinionId)
                .let { emit(it) }
        }
    }
}
