/*
 * Implements HomeDataService mostly by building a helper object from this instance and the call's
 * arguments, then returning the Flow that helper produces. The constructor services are public
 * vals, so any helper given this instance can reach them. Paged calls wrap a provider in a Pager
 * that shares one PagingConfig, with the provider acting as the paging-source factory. All methods
 * except getFcmToken and getOpinionDetail apply flowOn(coroutineDispatcher.io), so their upstream
 * work runs on the io dispatcher whatever thread collects.
 */
package app.home2

import androidx.paging.PagingData
import app.account.FeaturedLeague
import app.account.FingerPrintDeviceModel
import app.account.LogoutResponse
import app.account.PopupData
import app.account.ShieldDeviceModel
import app.account.UserProfileResponse
import app.network.ApiClientProvider
import app.opinion3.OpinionCancelRequestBody
import app.opinion3.OpinionCancelRequestBodyNew
import app.opinion3.OpinionDetailsResponseBody
import app.opinion3.OpinionPollDetailsModel
import com.drabetia.common.model.BannerResponse
import com.drabetia.home.bottom_tab_opinion.v2.model.OpinionModel
import com.drabetia.home.model.SellOrderMetaDataResponse
import dispatchers.CoroutinesDispatcherProvider as CoroutineDispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import opinion.models.BetterHomeScreenRequest
import opinion.models.HomeItemResponse
import opinion.models.HomeScreenMetaData
import retrofit2.Response
import androidx.paging.PagingConfig
import androidx.paging.Pager

class HomeUseCaseImpl(
    private val coroutineDispatcher: CoroutineDispatcherProvider,
    val homeApiService: HomeApiService,
    val sellTradeApiService: SellOrderApi,
    val pollService: HomeApi,
    val networkClient: ApiClientProvider
) : HomeDataService {

    /**
     * This single config instance is passed to every Pager built in this class.
     */
    private val config = PagingConfig(pageSize = 10, enablePlaceholders = false)

    /**
     * Invoking the helper with () yields the flow, and flowOn moves its upstream work onto io
     * while downstream operators stay in the collector's context.
     */
    override fun logout(): Flow<LogoutResponse> =
        LogoutContinuation(this)().flowOn(coroutineDispatcher.io)

    override fun getAccount(): Flow<UserProfileResponse> =
        FetchUserProfileContinuation(this)().flowOn(coroutineDispatcher.io)

    /**
     * There is no flowOn here, so the token flow runs in whatever context collects it.
     */
    override fun getFcmToken(): Flow<String> = GetFcmTokenContinuation()()

    override fun fetchHomeResponse(): Flow<List<HomeItemResponse>> =
        FetchHomeResponseContinuation(this)().flowOn(coroutineDispatcher.io)

    /**
     * Pager invokes the factory for the first load and again after each invalidation, and callback
     * is handed to the provider along with request.
     */
    override fun fetchHomeScreen(
        request: BetterHomeScreenRequest,
        callback: (HomeScreenMetaData) -> Unit
    ): Flow<PagingData<Any>> =
        Pager(
            config = config,
            pagingSourceFactory = SellOrderMetaDataProvider(request, this, callback)
        ).flow.flowOn(coroutineDispatcher.io)

    override fun getOpinions(): Flow<List<BannerResponse>> =
        GetTube11BannerListContinuation(this)().flowOn(coroutineDispatcher.io)

    /**
     * onSuccess and onPopup go to the provider with this instance, and the Pager flow emits
     * UpcomingLeague pages.
     */
    override fun observeResults(
        onSuccess: (List<FeaturedLeague>) -> Unit,
        onPopup: (PopupData?) -> Unit
    ): Flow<PagingData<app.account.UpcomingLeague>> =
        Pager(
            config = config,
            pagingSourceFactory = ProdApiClientProvider(this, onSuccess, onPopup)
        ).flow.flowOn(coroutineDispatcher.io)

    /**
     * This Pager flow has no flowOn, so paging runs in the collector's context.
     */
    override fun getOpinionDetail(variant: Int): Flow<PagingData<OpinionModel>> =
        Pager(
            config = config,
            pagingSourceFactory = OpinionSourceProvider(variant, this)
        ).flow

    /**
     * eventId is sent as the event_id query of GET opinion.
     */
    override fun getRewardsForEvent(eventId: Int): Flow<OpinionDetailsResponseBody> =
        FetchOpinionDetailsContinuation(this, eventId)().flowOn(coroutineDispatcher.io)

    override fun getZenveRio(pollId: Int): Flow<OpinionPollDetailsModel> =
        FetchOpinionPollDetailsContinuation(this, pollId)().flowOn(coroutineDispatcher.io)

    /**
     * eventId and choice are the query of GET sell_order/metadata.
     */
    override fun getFilteredBanners(eventId: String, choice: String): Flow<SellOrderMetaDataResponse> =
        GetSellOrderMetaDataContinuation(this, eventId, choice)().flowOn(coroutineDispatcher.io)

    /**
     * This takes the older body type (POST cancel_unmatched_opinions); cancelOpinionOrderData
     * sends the New body to opinion/cancel instead.
     */
    override fun cancelUnmatchedOpinionsData(request: OpinionCancelRequestBody): Flow<Unit> =
        flow { CancelOpinionCoroutine(this@HomeUseCaseImpl, request)(this) }.flowOn(coroutineDispatcher.io)

    /**
     * Inside flow { }, this is the FlowCollector, so the class is named as this@HomeUseCaseImpl
     * and the collector is passed to the helper to emit into.
     */
    override fun cancelOpinionOrderData(request: OpinionCancelRequestBodyNew): Flow<Response<Any?>> =
        flow { CancelOpinionOrderCoroutine(this@HomeUseCaseImpl, request)(this) }.flowOn(coroutineDispatcher.io)

    override fun postDeviceJs(fingerPrintDeviceModel: FingerPrintDeviceModel): Flow<Unit> =
        SendFingerPrintIdContinuation(this, fingerPrintDeviceModel)().flowOn(coroutineDispatcher.io)

    override fun sendShieldIdToBackend(shieldDeviceModel: ShieldDeviceModel): Flow<Unit> =
        flow {
            // The response is ignored; only completion is signalled
            homeApiService.postDeviceFingerprintShield(shieldDeviceModel = shieldDeviceModel)
            // If the post throws, Unit is never emitted and the exception reaches the collector.
            emit(Unit)
        }.flowOn(coroutineDispatcher.io)

}
