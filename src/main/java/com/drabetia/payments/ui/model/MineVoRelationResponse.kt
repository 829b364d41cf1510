/*
 * Groups a selected index, a user category, a UserStats and two table lists. Gson fills each
 * nested type through that type's own key mappings.
 */
package com.drabetia.payments.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * tableResponse admits null elements, while tableResponseNew declares non-null ones.
 */
@Parcelize
data class MineVoRelationResponse(
    @SerializedName("selected_index")
    val selectedIndex: Int?,
    @SerializedName("table_response")
    val tableResponse: List<TableResponseItem?>?,
    @SerializedName("user_category")
    val userCategory: String?,
    @SerializedName("user_stats")
    val userStats: UserStats?,
    @SerializedName("table_response_new")
    val tableResponseNew: List<TableResponseItemNew>?
) : Parcelable
