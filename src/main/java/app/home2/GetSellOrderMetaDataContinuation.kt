/*
 * On each collection, requests sell-order metadata for the stored eventId and choice from the
 * sell-trade service, then emits it once.
 */
package app.home2

import kotlinx.coroutines.flow.flow

class GetSellOrderMetaDataContinuation(
    private val useCase: HomeUseCaseImpl,
    private val eventId: String,
    private val choice: String
) {
    operator fun invoke() =
        flow {
            emit(useCase.sellTradeApiService.getSellOrderMetaData(eventId, choice))
        }
}
