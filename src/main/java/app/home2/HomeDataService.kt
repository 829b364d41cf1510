package app.home2

import app.account.FingerPrintDeviceModel
import app.account.ShieldDeviceModel
import app.opinion3.OpinionCancelRequestBody
import app.opinion3.OpinionCancelRequestBodyNew
import com.drabetia.common.model.SpinWheelResponseModel
import opinion.models.BetterHomeScreenRequest
import opinion.models.BetterHomeScreenResponse

/**
 * Every member returns Any, so the type says nothing about the result and callers must cast it
 * themselves.
 */
interface HomeDataService {


// Retrieves the spin wheel status
fun getSpinWheelStatus(): Any

fun postDeviceJs(fingerPrintDeviceModel : FingerPrintDeviceModel): Any
fun postShieldFingerprint(shieldDeviceModel: ShieldDeviceModel): Any
// Retrieves banners by type
fun getFilteredBanners(type: String,category : String): Any

fun getAccount(): Any
fun getOpinions(): Any
 fun getWinningCards(): Any

/**
 * The outcome is delivered through the success or failure callback rather than the return value.
 */
fun observeResults(
    success: (SpinWheelResponseModel) -> Unit,
    failure: (ApiError) -> Unit
): Any

fun cancelOpinionOrderData(
    request: OpinionCancelRequestBodyNew
): Any

fun getOpinionDetail(eventId: Int): Any

fun getZenveRio(eventId: Int): Any

fun getRewardsForEvent(eventId: Int): Any

fun getLiveEvents(): Any

/**
 * The parsed response reaches callback; no failure callback is offered.
 */
fun fetchHomeItems(
    request: BetterHomeScreenRequest,
    callback: (BetterHomeScreenResponse) -> Unit
): Any

fun cancelUnmatchedOpinionsData(
    request: OpinionCancelRequestBody
): Any


}
