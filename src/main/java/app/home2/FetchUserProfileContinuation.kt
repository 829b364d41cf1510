/*
 * Cold flow: every collection fetches the user profile again and emits it.
 */
package app.home2

import kotlinx.coroutines.flow.flow

class FetchUserProfileContinuation(private val useCase: HomeUseCaseImpl) {
    operator fun invoke() = flow {
        emit(useCase.homeApiService.getProfile())
    }
}
