/*
 * Gson model of an information block: a title and its list of text lines.
 */
package id.wallet

import com.google.gson.annotations.SerializedName

data class InformationsItem(
    @field:SerializedName("title")
    var title: String? = null,
    @field:SerializedName("info")
    var info: List<String>? = null
)
