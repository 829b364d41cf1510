package com.better.opinions

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the opinion sheet is opened with: the side it starts on (1 Yes, any other value No), the
 * two prices, the order-book quantities per price position and the user's balance and category.
 */
@Parcelize
class OpinionModel(
    var selectedOption: Int = 1,
    var yesPrice: Double = 5.0,
    var noPrice: Double = 5.0,
    var unitValue: Int = 10,
    var isInstantMatch: Boolean = false,
    var hasOrderBook: Boolean = false,
    var yesQuantities: List<String> = emptyList(),
    var noQuantities: List<String> = emptyList(),
    var availableBalance: String = "",
    var platformFee: String = "",
    var defaultFee: Boolean = false,
    var eventType: String? = null,
    var userCategory: String = "",
    var isQuantityEnabled: Boolean = true,
) : Parcelable {
    /**
     * A matched pair pays out the event value to the winner.
     */
    val winningAmount: Int
        get() = unitValue
}
