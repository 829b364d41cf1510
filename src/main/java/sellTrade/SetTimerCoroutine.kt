/*
 * Suspends the calling coroutine for 4300 milliseconds, then sets the view model's confirmedState
 * to true.
 */
package sellTrade

import com.drabetia.home.sell_trade.viewmodel.SellTradesStatusViewModel
import kotlinx.coroutines.delay

class SetTimerCoroutine(private val viewModel: SellTradesStatusViewModel) {

    suspend fun execute() {
        delay(4300)
        viewModel.confirmedState.value=true
    }
}
