package com.drabetia.payments.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as b_2

/**
 * tableResponse may contain null items but tableResponseNew may not; nothing here bounds
 * selectedIndex to either list's size.
 */
@Parcelize
data class MineVoRelationResponse(
    @b_2("selected_index")
    val selectedIndex: Int?,
    @b_2("table_response")
    val tableResponse: List<TableResponseItem?>?,
    @b_2("user_category")
    val userCategory: String?,
    @b_2("user_stats")
    val userStats: UserStats?,
    @b_2("table_response_new")
    val tableResponseNew: List<TableResponseItemNew>?
) : Parcelable
