/*
 * Describes the analytics event for a sell trade submission. It has a fixed name and a parameter
 * map drawn from the view model's opinion details, matched quantity, current price and
 * authenticated user id.
 */
package sellTrade

import app.analytics2.EventData
import com.drabetia.home.bottom_tab_opinion.v2.model.OpinionDetailsModel
import com.drabetia.home.bottom_tab_opinion.v2.model.ZenveRioModel
import com.drabetia.home.sell_trade.viewmodel.SellTradesViewModel

class SellTradeSubmitEvent(private val viewModel: SellTradesViewModel) : EventData {
    // Values are read from the view model each time the parameters are requested
    private val eventId
        get() = viewModel._opinionDetailsModel.value?.eventId
    private val quantity
        get() = viewModel._matchedModel.value?.quantity
    private val pricePerUnit
        get() = viewModel.currentPriceState.value
    private val userId
        get() = viewModel.authenticationHandler.getUserId()

    /**
     * A new map is built on every read. A missing opinion details or matched model gives null
     * values under the same keys rather than dropping them.
     */
    override val parameters: Map<String, Any?>
        get() = mapOf(
            "Event Id" to eventId,
            "Quantity" to quantity,
            "Price" to pricePerUnit,
            "User Id" to userId
        )

    override val name: String = "Sell_Trade_Submit_Clicked"
}
