/*
 * Posts a cancel of unmatched opinions through the repository's home API service, then emits the
 * resulting Unit to the given flow collector.
 */
package app.home2

import app.opinion3.OpinionCancelRequestBody
import kotlinx.coroutines.flow.FlowCollector

class CancelOpinionCoroutine(
    private val repository: HomeUseCaseImpl,
    private val opinion: OpinionCancelRequestBody
) {
    suspend operator fun invoke(collector: FlowCollector<Unit>) {
        val response = repository.homeApiService.cancelUnmatchedOpinions(opinion)
        collector.emit(response)
    }
}
