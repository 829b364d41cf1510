package com.drabetia.home.bottom_tab_opinion.v2.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An event with the user's orders in it, grouped in sections.
 */
@Parcelize
data class OpinionDetailsModel(
    var eventId: String = "",
    var eventImage: String = "",
    var eventTitle: String = "",
    var isExpired: Boolean = false,
    var eventValue: String = "",
    var opinionsList: List<EventOpinionsModel> = emptyList(),
) : Parcelable
