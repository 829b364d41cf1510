/*
 * Fetches the user profile as a cold Flow that makes one request per collection and emits its
 * result.
 */
package app.eventdata

import app.account.UserProfileResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class FetchUserProfileCoroutine(
    private val useCase: EventsUseCaseImpl,
) {
    operator fun invoke(): Flow<UserProfileResponse> {
        return flow {
            useCase.eventsApiService.fetchProfile()
                .let { emit(it) }
        }
    }
}
