/*
 * Declares the event-data operations as Flow-returning calls; the coroutine classes in this
 * package each produce a Flow of the matching type for one of them.
 */
package app.eventdata

import app.account.ActivityType
import app.account.UserProfileResponse
import app.account.WalletsResponse
import app.opinion.CreateOpinionResponse
import app.opinion.MatchedOpinionResponse
import com.drabetia.common.model.SpinWheelResponseModel
import com.drabetia.events.model.EventDetailsUiModelTwo
import kotlinx.coroutines.flow.Flow

interface EventsUseCase {
    fun matchedOpinion(
        opinionId: String
    ):Flow<MatchedOpinionResponse>

    /**
     * optionName is sent as the body's value field. matchId may be null.
     */
    fun createOpinion(
        eventId: Int,
        opinionId: String,
        optionName: String,
        quantity: Int,
        price: Double,
        matchId: Int?
    ): Flow<CreateOpinionResponse>

    fun fetchUserProfile(): Flow<UserProfileResponse>

    fun getWallets(): Flow<WalletsResponse>

    fun fetchEventDetailsV2(eventId: Int): Flow<EventDetailsUiModelTwo>

    fun getSpinWheelApi(spinWheelType:ActivityType): Flow<SpinWheelResponseModel?>

    fun sendSpinWheelResponse(quantity: Double): Flow<Unit?>

    /**
     * GetLtpAndQuantityCoroutine returns a flow of this shape, which emits one line per poll of a
     * stream and null when nothing could be read.
     */
    fun getLtpAndQuantity(path: String): Flow<String?>
}
