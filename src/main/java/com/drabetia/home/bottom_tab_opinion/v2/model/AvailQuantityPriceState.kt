package com.drabetia.home.bottom_tab_opinion.v2.model

/**
 * What the sell sheet shows for the chosen sell price: the quantity available to match at a
 * price, a high chance of matching, or that the order was matched or cancelled.
 */
sealed class AvailQuantityPriceState {
    data class AvailQtyAt(val message: String, val code: String) : AvailQuantityPriceState()
    object HighChance : AvailQuantityPriceState()
    object Matched : AvailQuantityPriceState()
    object Cancelled : AvailQuantityPriceState()
}
