/*
 * One page of transaction history as Gson reads it: the entries, the next and previous page URLs,
 * and a count.
 */
package id.wallet

import com.google.gson.annotations.SerializedName

data class TransactionHistoryResponse(
    @field:SerializedName("results")
    var results: List<TransactionHistoryItem>? = null,
    @field:SerializedName("next")
    var nextPageUrl: String? = null,
    @field:SerializedName("previous")
    var previousPageUrl: String? = null,
    @field:SerializedName("count")
    var count: Int? = null
)
