package app.home2

import app.account.LogoutResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LogoutContinuation(private val useCase: HomeUseCaseImpl) {
    operator fun invoke(): Flow<LogoutResponse> = flow {
        // Emits the logout response once the call returns; a failure throws instead.
        emit(useCase.homeApiService.logout())
    }
}
