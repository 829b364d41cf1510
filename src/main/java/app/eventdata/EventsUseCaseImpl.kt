/*
 * Implements EventsUseCase by building one request piece per call and passing it this instance.
 * That is why the API service, network checker, session provider, application and cache setter are
 * internal: the pieces read them from here. flowOn moves only the upstream work, such as the
 * network call, onto io. Values are still collected in the caller's own context.
 */
package app.eventdata

import android.app.Application
import app.account.ActivityType
import app.account.UserProfileResponse
import app.account.WalletsResponse
import app.network.SessionProvider
import app.opinion.CreateOpinionResponse
import app.opinion.MatchedOpinionResponse
import com.drabetia.common.model.SpinWheelResponseModel
import com.drabetia.events.model.EventDetailsUiModelTwo
import dispatchers.CoroutinesDispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import lastcache.CacheValueSetter

/**
 * Each call is one of the *Coroutine pieces beside it, run on the io dispatcher.
 */
class EventsUseCaseImpl(
    internal val eventsApiService: EventsApi,
    internal val networkChecker: NetworkChecker,
    internal val authenticationHandler: SessionProvider,
    internal val application: Application,
    internal val lastCacheSetter: CacheValueSetter,
    private val coroutineDispatcher: CoroutinesDispatcherProvider
) : EventsUseCase {

    /**
     * The live price stream of an event is served at this path followed by the event id.
     */
    internal val metadataPath = "event/ltp/"

    override fun matchedOpinion(opinionId: String): Flow<MatchedOpinionResponse> =
        MatchedOpinionCoroutine(this, opinionId)().flowOn(coroutineDispatcher.io)

    /**
     * The piece takes the opinion id before the event id, the reverse of this method's parameter
     * order. matchId is forwarded as given, null included.
     */
    override fun createOpinion(
        eventId: Int,
        opinionId: String,
        optionName: String,
        quantity: Int,
        price: Double,
        matchId: Int?
    ): Flow<CreateOpinionResponse> =
        CreateOpinionCoroutine(this, opinionId, eventId, optionName, quantity, price, matchId)()
            .flowOn(coroutineDispatcher.io)

    /**
     * This call takes no arguments of its own, so whatever the request needs comes from the fields
     * of this instance.
     */
    override fun fetchUserProfile(): Flow<UserProfileResponse> =
        FetchUserProfileCoroutine(this)().flowOn(coroutineDispatcher.io)

    override fun getWallets(): Flow<WalletsResponse> =
        GetWalletsCoroutine(this)().flowOn(coroutineDispatcher.io)

    override fun fetchEventDetailsV2(eventId: Int): Flow<EventDetailsUiModelTwo> =
        FetchEventDetailsCoroutine(this, eventId)().flowOn(coroutineDispatcher.io)

    /**
     * The flow's type allows null values, so collectors must handle a null response model.
     */
    override fun getSpinWheelApi(spinWheelType: ActivityType): Flow<SpinWheelResponseModel?> =
        GetSpinWheelApiCoroutine(this, spinWheelType)().flowOn(coroutineDispatcher.io)

    /**
     * As with the spin-wheel fetch, the emitted value may be null rather than Unit.
     */
    override fun sendSpinWheelResponse(quantity: Double): Flow<Unit?> =
        SendSpinWheelResponseCoroutine(this, quantity)().flowOn(coroutineDispatcher.io)

    override fun getLtpAndQuantity(path: String): Flow<String?> =
        GetLtpAndQuantityCoroutine(this, path)().flowOn(coroutineDispatcher.io)
}
