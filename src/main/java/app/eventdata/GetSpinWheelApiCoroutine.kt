/*
 * Fetches spin wheel data as a cold Flow, always as an onboarding request, with spinWheelType.name
 * sent as instrument_type.
 */
package app.eventdata

import app.account.ActivityType
import com.drabetia.common.model.SpinWheelResponseModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class GetSpinWheelApiCoroutine(
    private val useCase: EventsUseCaseImpl,
    private val spinWheelType: ActivityType
) {
    operator fun invoke(): Flow<SpinWheelResponseModel?> {
        return flow {
            useCase.eventsApiService
                .fetchSpinWheel(isOnboarding = true, spinWheelType.name)
                .let { emit(it) }
        }
    }
}
