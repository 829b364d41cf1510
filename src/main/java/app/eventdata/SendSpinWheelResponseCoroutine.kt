/*
 * Posts a spin wheel reward amount as an onboarding request and emits Unit once the call returns;
 * a failed call throws to the collector instead.
 */
package app.eventdata

import app.account.SpinWheelSendValueRequestModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class SendSpinWheelResponseCoroutine(
    private val useCase: EventsUseCaseImpl,
    private val quantity: Double
) {
    operator fun invoke(): Flow<Unit?> {
        return flow {
            useCase.eventsApiService.postSpinWheel(
                isOnboarding = true,
                SpinWheelSendValueRequestModel(rewardAmount = quantity)
            ).let { emit(Unit) }
        }
    }
}
