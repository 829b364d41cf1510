package app.poll

import app.account.ActivityType
import kotlinx.coroutines.flow.Flow

/**
 * Every result type is nullable, so collectors must handle a missing poll or wheel.
 */
interface PollingUseCase {
    fun getPollingDetails(pollId : Int) : Flow<Poll?>
    fun getSpinTheWheelOnLowBalance(platformType: ActivityType) : Flow<WalletPageSpinTheWheel?>
    fun sendSpinWheelResponseOnLowBalance(value : Double) : Flow<Unit?>
}
