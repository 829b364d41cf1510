/*
 * Cold flow that calls the home endpoint once per collection and emits its result.
 */
package app.home2

import kotlinx.coroutines.flow.flow

class FetchHomeResponseContinuation(private val useCase: HomeUseCaseImpl) {
    operator fun invoke() = flow {
        emit(useCase.homeApiService.getHome())
    }
}
