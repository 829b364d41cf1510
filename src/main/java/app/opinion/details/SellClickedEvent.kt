/*
 * Defines the Sell_Clicked analytics event, with the event id, quantity, price and current user id
 * as parameters.
 */
package app.opinion.details

import app.analytics2.EventData
import com.drabetia.home.bottom_tab_opinion.v2.viewmodel.OpinionDetailsViewModel

class SellClickedEvent(
    private val eventId: String,
    private val viewModel: OpinionDetailsViewModel,
    private val quantity: String,
    private val price: String
) : EventData {

    /**
     * A getter, so the map and the user id from authHandler are rebuilt on each read rather than
     * fixed at construction.
     */
    override val parameters: Map<String, Any?> get() = mapOf(
        "Event Id" to eventId,
        "User ID" to viewModel.authHandler.getUserId(),
        "Quantity" to quantity,
        "Price" to price
    )

    override val name: String get() = "Sell_Clicked"


}
