package com.drabetia.home.bottom_tab_opinion.v2.model

import com.google.gson.annotations.SerializedName

/**
 * One card of My opinions: an event or a poll ("type") the user holds opinions in, with the
 * amounts of those opinions. Amounts and counts arrive as strings.
 */
data class OpinionModel(
    @SerializedName("type") val opinionType: String?,
    @SerializedName("event_id") val eventId: Int?,
    @SerializedName("event_title") val eventTitle: String?,
    @SerializedName("event_image") val eventImage: String?,
    @SerializedName("poll_id") val pollId: Int?,
    @SerializedName("poll_title") val pollTitle: String?,
    @SerializedName("poll_image") val pollImage: String?,
    @SerializedName("total_investment") val totalInvestment: String?,
    @SerializedName("potential_win") val potentialWin: String?,
    @SerializedName("return_amount") val returnAmount: String?,
    @SerializedName("profit") val profit: String?,
    @SerializedName("loss") val loss: String?,
    @SerializedName("matched_count") val matchedCount: String?,
    @SerializedName("total_count") val totalCount: String?,
    @SerializedName("is_cancelled") val cancelled: Boolean?,
    @SerializedName("is_abandoned") val abandoned: Boolean?,
    @SerializedName("is_settlement_in_progress") val settlementInProgress: Boolean?,
)
