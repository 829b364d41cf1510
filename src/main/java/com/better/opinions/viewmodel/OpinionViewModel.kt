package com.better.opinions.viewmodel

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.categories.DateUtils
import app.opinions.OpinionsViewState
import app.user.UserData
import com.drabetia.common.model.RevenueShare
import keyvalue.KeyValueReader

/**
 * State of the opinion sheet: the selected price, the order-book quantities, the matching range
 * and the trade value shown for them.
 */
class OpinionViewModel(
    val configStore: KeyValueReader,
    val userPreferences: UserData,
) : ViewModel() {

    val viewState = MutableLiveData<OpinionsViewState>()
    val totalTradeValue = MutableLiveData<Float>()

    /**
     * One bar per price position: its height in percent and its colour.
     */
    val quantityBars = MutableLiveData<List<Pair<Int, Color>>>(emptyList())

    var selectedPrice = 0.0
    var yesQuantities: List<String> = emptyList()
    var noQuantities: List<String> = emptyList()
    var minMatchingPrice = 0.0
    var maxMatchingPrice = 10.0

    /**
     * The 13-position price scale (0.3 and 9.7 added) is on with NEW_TRADE_VALUE_SUPPORT.
     */
    fun isIntermediatePricingEnabled() = configStore.get<Boolean>("NEW_TRADE_VALUE_SUPPORT") == true

    fun isMatchingRangeEnabled() = configStore.get<Boolean>("MATCHING_RANGE_ENABLED") == true

    fun isLiquidityEnabled() = configStore.get<Boolean>("LIQUIDITY_ENABLED") == true

    /**
     * The price at a seekbar position of the 11- or 13-position scale.
     */
    fun priceAt(position: Int, isIntermediate: Boolean): Float =
        (if (isIntermediate) DateUtils.RATINGS_EXTENDED else DateUtils.RATINGS)[position]

    /**
     * Where a price sits along the seekbar, from 0 (first position) to 1 (last position).
     */
    fun pricePosition(price: Double, isIntermediate: Boolean): Float {
        val ratings = if (isIntermediate) DateUtils.RATINGS_EXTENDED else DateUtils.RATINGS
        val index = ratings.indexOfFirst { it.toDouble() == price }.coerceAtLeast(0)
        return index.toFloat() / (ratings.size - 1)
    }

    /**
     * The fee per unit at the selected price from a non-flat REVENUE_CONFIG, or "" when the fee
     * is flat or not configured for that price.
     */
    fun getPlatformFee(unitValue: Int): String {
        val revenueShare = configStore.get<RevenueShare>("REVENUE_CONFIG") ?: return ""
        if (revenueShare.type == "flat") return ""
        return revenueShare.prices[selectedPrice.toString()] ?: ""
    }
}
