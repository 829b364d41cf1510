package id.wallet

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields default to null, so an absent info list is null, not empty.
 */
data class InformationsItem(
    @field:b_2("title")
    var title: String? = null,
    @field:b_2("info")
    var info: List<String>? = null
)
