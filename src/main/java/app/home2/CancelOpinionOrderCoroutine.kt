/*
 * Posts an opinion-order cancel and emits Retrofit's raw Response, so a non-2xx status reaches the
 * collector as a value instead of being thrown.
 */
package app.home2

import app.opinion3.OpinionCancelRequestBodyNew
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class CancelOpinionOrderCoroutine(
    private val repository: HomeUseCaseImpl,
    private val opinionOrder: OpinionCancelRequestBodyNew
) {
    suspend operator fun invoke(collector: FlowCollector<Response<Any?>>) {
        val response = repository.homeApiService.cancelOpinionOrder(opinionOrder)
        collector.emit(response)
    }
}
