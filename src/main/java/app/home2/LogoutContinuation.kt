package app.home2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LogoutContinuation(private val useCase: HomeUseCaseImpl) {
    operator fun invoke(): Flow<Unit> = flow {
        // Emits Unit once the logout call returns; a failure throws instead.
        emit(useCase.homeApiService.logout())
    }
}
