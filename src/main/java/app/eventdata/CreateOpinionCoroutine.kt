/*
 * Wraps one opinion POST as a cold Flow: every collection builds the body from the constructor
 * values, calls the API service and emits its one response.
 */
package app.eventdata

import app.opinion.CreateOpinionBody
import app.opinion.CreateOpinionResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class CreateOpinionCoroutine (
    private val useCase: EventsUseCaseImpl,
    private val opinionId: String,
    private val eventId: Int,
    private val optionName: String,
    private val quantity: Int,
    private val price: Double,
    private val matchId: Int?
) {

    operator fun invoke(): Flow<CreateOpinionResponse> {
        return flow {
            // Values are renamed on the way: opinionId becomes choice, optionName value, price
            // ltpYes and matchId liquidity.
            useCase.eventsApiService.postOpinion(
                CreateOpinionBody(
                    choice = opinionId,
                    eventId = eventId,
                    value = optionName,
                    quantity = quantity,
                    ltpYes = price,
                    liquidity = matchId
                )
            )
                .let { emit(it) }
        }
    }
}
