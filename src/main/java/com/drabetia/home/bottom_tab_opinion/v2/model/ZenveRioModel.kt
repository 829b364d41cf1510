/*
 * Holds My opinions' order rows as one sealed Parcelable type. A section's list can then mix kinds
 * and still be parcelled inside EventOpinionsModel, and a when that must cover every kind has four
 * cases to handle.
 */
package com.drabetia.home.bottom_tab_opinion.v2.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One order of an event in My opinions, by section: matched, unmatched (cancellable), sell and
 * cancelled. Amounts stay the strings the server sent; a missing one is "".
 */
sealed class ZenveRioModel : Parcelable {

    /**
     * A matched order, which carries the realised profit and loss alongside its potential win.
     */
    @Parcelize
    data class MatchedModel(
        val choice: String = "",
        val value: String = "",
        val quantity: String = "",
        val totalInvestment: String = "",
        val potentialWin: String = "",
        val profit: String = "",
        val loss: String = "",
    ) : ZenveRioModel()

    /**
     * A pending order, which carries the amount returned on cancel and whether the user may still
     * cancel it.
     */
    @Parcelize
    data class UnMatchedModel(
        val choice: String = "",
        val value: String = "",
        val quantity: String = "",
        val totalInvestment: String = "",
        val potentialWin: String = "",
        val returnAmount: String = "",
        val isCancellable: Boolean = false,
        val isCancelled: Boolean = false,
    ) : ZenveRioModel()

    /**
     * A sell order, which carries its ask price and how many units sold, and may end cancelled or
     * abandoned.
     */
    @Parcelize
    data class SellOrderModel(
        val choice: String = "",
        val value: String = "",
        val quantity: String = "",
        val totalInvestment: String = "",
        val potentialWin: String = "",
        val sellPrice: String = "",
        val soldQuantity: String = "",
        val isCancelled: Boolean = false,
        val isAbandoned: Boolean = false,
        val profit: String = "",
        val loss: String = "",
    ) : ZenveRioModel()

    /**
     * A cancelled order, which has no potential win, only the amount returned.
     */
    @Parcelize
    data class CancelledModel(
        val choice: String = "",
        val value: String = "",
        val quantity: String = "",
        val totalInvestment: String = "",
        val returnAmount: String = "",
    ) : ZenveRioModel()
}
