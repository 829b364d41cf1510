/*
 * Declares fetching a poll by id and fetching and sending the low-balance spin-wheel value. Each
 * operation returns a Flow of a nullable result, so nothing runs until a caller collects it.
 */
package app.poll

import app.account.ActivityType
import com.drabetia.common.model.PollingDetailModel as Poll
import com.drabetia.common.model.SpinWheelResponseModel as WalletPageSpinTheWheel
import kotlinx.coroutines.flow.Flow

interface PollingUseCase {
    fun getPollingDetails(pollId : Int) : Flow<Poll?>
    fun getSpinTheWheelOnLowBalance(platformType: ActivityType) : Flow<WalletPageSpinTheWheel?>
    fun sendSpinWheelResponseOnLowBalance(value : Double) : Flow<Unit?>
}
