package app.home2

import androidx.paging.PagingData
import app.account.FeaturedLeague
import app.account.FingerPrintDeviceModel
import app.account.LogoutResponse
import app.account.PopupData
import app.account.ShieldDeviceModel
import app.account.UserProfileResponse
import app.opinion3.OpinionCancelRequestBody
import app.opinion3.OpinionCancelRequestBodyNew
import app.opinion3.OpinionDetailsResponseBody
import app.opinion3.OpinionPollDetailsModel
import com.drabetia.common.model.BannerResponse
import com.drabetia.home.bottom_tab_opinion.v2.model.OpinionModel
import com.drabetia.home.model.SellOrderMetaDataResponse
import kotlinx.coroutines.flow.Flow
import opinion.models.BetterHomeScreenRequest
import opinion.models.HomeItemResponse
import opinion.models.HomeScreenMetaData
import retrofit2.Response

/**
 * The home feature's calls, one cold flow per endpoint (HomeUseCaseImpl runs the *Continuation
 * pieces of this package): each collection makes the request again.
 */
interface HomeDataService {

    /** POST logout. */
    fun logout(): Flow<LogoutResponse>

    /** GET profile. */
    fun getAccount(): Flow<UserProfileResponse>

    /** The device's Firebase messaging token. */
    fun getFcmToken(): Flow<String>

    /** GET home: the categories with their events and news (the View shell's tabs). */
    fun fetchHomeResponse(): Flow<List<HomeItemResponse>>

    /** GET home_event pages (events and polls); each page's metadata goes to callback. */
    fun fetchHomeScreen(
        request: BetterHomeScreenRequest,
        callback: (HomeScreenMetaData) -> Unit
    ): Flow<PagingData<Any>>

    /** GET banners?type=tube11. */
    fun getOpinions(): Flow<List<BannerResponse>>

    /** GET tube11/client/leagues/v2 pages; the first page's featured leagues and popup go to the callbacks. */
    fun observeResults(
        onSuccess: (List<FeaturedLeague>) -> Unit,
        onPopup: (PopupData?) -> Unit
    ): Flow<PagingData<app.account.UpcomingLeague>>

    /** GET opinion pages: variant 1 the open opinions, any other the closed ones. */
    fun getOpinionDetail(variant: Int): Flow<PagingData<OpinionModel>>

    /** GET opinion?event_id. */
    fun getRewardsForEvent(eventId: Int): Flow<OpinionDetailsResponseBody>

    /** GET /polls/orders/{poll_id}. */
    fun getZenveRio(pollId: Int): Flow<OpinionPollDetailsModel>

    /** GET sell_order/metadata?event_id&choice. */
    fun getFilteredBanners(eventId: String, choice: String): Flow<SellOrderMetaDataResponse>

    /** POST cancel_unmatched_opinions. */
    fun cancelUnmatchedOpinionsData(request: OpinionCancelRequestBody): Flow<Unit>

    /** POST opinion/cancel; the raw response, so a non-2xx status does not throw. */
    fun cancelOpinionOrderData(request: OpinionCancelRequestBodyNew): Flow<Response<Any?>>

    /** POST device_fingerprint/js. */
    fun postDeviceJs(fingerPrintDeviceModel: FingerPrintDeviceModel): Flow<Unit>

    /** POST device_fingerprint/shield. */
    fun sendShieldIdToBackend(shieldDeviceModel: ShieldDeviceModel): Flow<Unit>
}
