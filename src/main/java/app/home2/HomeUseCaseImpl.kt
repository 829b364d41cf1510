package app.home2

import app.account.FingerPrintDeviceModel
import app.account.ShieldDeviceModel
import app.network.ApiClientProvider
import app.opinion3.OpinionCancelRequestBody
import app.opinion3.OpinionCancelRequestBodyNew
import dispatchers.CoroutinesDispatcherProvider as CoroutineDispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import opinion.models.BetterHomeScreenRequest
import androidx.paging.PagingConfig as l1_2
import androidx.paging.Pager as q0_2

/**
 * Every method wraps a single call in a cold flow. Nothing runs until the flow is collected, and
 * each new collection repeats the call. Where flowOn is applied, the call runs on the io
 * dispatcher.
 */
internal class HomeUseCaseImpl(
    private val coroutineDispatcher: CoroutineDispatcherProvider,
    private val homeApiService: HomeApiService,
    private val sellTradeApiService: SellOrderApi,
    private val pollService: HomeApi,
    private val networkClient: ApiClientProvider
) : HomeDataService {

    /**
     * This single config instance is passed to every q0_2 built in this class.
     */
    private val config = l1_2()

    override fun getAccount(): Flow<StateResult<FetchAccountResponse>> {
        return flow<Nothing> {
        }.flowOn(coroutineDispatcher.io)
    }

    override fun getOpinionDetail(opinionId: Int) =
        q0_2<Int, OpinionDetailResponse>(
            config = config,
            pagingSourceFactory = { OpinionSourceProvider().first }
        ).flow


    override fun getSpinWheelStatus(): Flow<StateResult<SpinWheelStatusResponse>> {
        return flow {
            emit(homeApiService.getSpinWheelStatus())
        }.flowOn(coroutineDispatcher.io)
    }


    /**
     * This takes the older body type and sends it under opinionBody2. cancelOpinionOrderData sends
     * the New body under opinionBody instead.
     */
    override fun cancelUnmatchedOpinionsData(requestBody: OpinionCancelRequestBody): Flow<StateResult<OpinionCancelResponse>> =
        flow {
            emit(pollService.cancelUnmatchedOpinions(opinionBody2 = requestBody))
        }.flowOn(coroutineDispatcher.io)

    /**
     * Each time the factory lambda is invoked, it builds a fresh provider from the same request
     * and callback.
     */
    override fun fetchHomeItems(request: BetterHomeScreenRequest, callback: (SortFilterMetaData?) -> Unit) =
        q0_2<BetterHomeScreenRequest, HomeResponse>(
            config = config,
            pagingSourceFactory = { SellOrderMetaDataProvider(request, callback).first }
        ).flow.flowOn(coroutineDispatcher.io)

    override fun postDeviceJs(fingerprintRequest: FingerPrintDeviceModel): Flow<StateResult<FingerPrintDeviceResponse>> =
        flow {
            emit(
                homeApiService.getFingerPrintId(
                    fingerprintId = fingerprintRequest
                    ))
        }.flowOn(coroutineDispatcher.io)


    /**
     * The two callbacks are passed into every provider the factory builds. Their values arrive
     * through them, outside the returned flow.
     */
    override fun observeResults(
        onFeaturedLeague: (List<FeaturedLeagues>?) -> Unit,
        onPopupMsg: (MessagePaging?) -> Unit
    ) = q0_2<String, EventAbbreviationResponse>(
        config = config,
        pagingSourceFactory = {
            ProdApiClientProvider(
                networkSpec = networkClient,
                getFeaturedLeague = onFeaturedLeague,
                getPopup = onPopupMsg
            ).getEvents()
        }
    ).flow.flowOn(coroutineDispatcher.io)

    override fun getOpinions(): Flow<StateResult<OpinionResponse>> {
        return flow {
            emit(pollService.getOpinions())
        }.flowOn(coroutineDispatcher.io)
    }

    override fun getZenveRio(opinionId: Int): Flow<StateResult<ZenveRioResponse>> {
        return flow {
            emit(pollService.getZenveRio(opinionId))
        }.flowOn(coroutineDispatcher.io)
    }

    override fun getLiveEvents(): Flow<StateResult<List<Live>>> {
        return flow {
        }
    }

    override fun cancelOpinionOrderData(requestBody: OpinionCancelRequestBodyNew): Flow<StateResult<OpinionOrderCancelResponse>> =
        flow {
            emit(pollService.cancelOpinionOrder(opinionBody = requestBody))
        }.flowOn(coroutineDispatcher.io)

    override fun getWinningCards(): Flow<StateResult<WinningCardResponse?>> = flow {
            emit(pollService.getWinningCard())
        }.flowOn(coroutineDispatcher.io)

    /**
     * eventId is sent as the opinionId, so the result is an OpinionDetailResponse.
     */
    override fun getRewardsForEvent(eventId: Int): Flow<StateResult<OpinionDetailResponse>> =
        flow {
            emit(pollService.getOpinionDetail(opinionId = eventId))
        }.flowOn(coroutineDispatcher.io)

    /**
     * key is sent as the type parameter.
     */
    override fun getFilteredBanners(key: String, status: String): Flow<StateResult<SellOrderMetaData>> =
        flow {
            emit(pollService.getSellOrderMetaData(type = key, status = status))
        }.flowOn(coroutineDispatcher.io)

    /**
     * Unit is emitted once, after the call returns. If the call throws, nothing is emitted and the
     * exception reaches the collector.
     */
    override fun sendShieldIdToBackend(shieldDeviceModel: ShieldDeviceModel): Flow<Unit> =
        flow {
            // The response is ignored; only completion is signalled
            homeApiService.postDeviceFingerprintShield(fingerPrintPost = shieldDeviceModel)
            emit(Unit)
        }.flowOn(coroutineDispatcher.io)

}
