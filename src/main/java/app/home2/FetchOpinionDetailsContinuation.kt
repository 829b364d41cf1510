/*
 * Each collection fetches the opinion for the stored opinionId and emits that single result.
 */
package app.home2

import kotlinx.coroutines.flow.flow

class FetchOpinionDetailsContinuation(private val useCase: HomeUseCaseImpl, private val opinionId:Int) {
    operator fun invoke() = flow {
        emit(useCase.homeApiService.getOpinion(opinionId))
    }
}
