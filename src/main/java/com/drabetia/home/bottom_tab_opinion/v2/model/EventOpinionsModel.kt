package com.drabetia.home.bottom_tab_opinion.v2.model

import android.os.Parcelable
import app.opinion3.OrderSection
import kotlinx.parcelize.Parcelize

/**
 * One section of an event's orders; isExpanded shows its orders open.
 */
@Parcelize
data class EventOpinionsModel(
    val header: OrderSection,
    val opinions: List<ZenveRioModel>,
    var isExpanded: Boolean,
) : Parcelable
