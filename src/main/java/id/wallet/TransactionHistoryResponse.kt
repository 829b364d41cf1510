package id.wallet

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to null, so results may be null rather than an empty list.
 */
data class TransactionHistoryResponse(
    @field:b_2("results")
    var results: List<TransactionHistoryItem>? = null,
    @field:b_2("next")
    var nextPageUrl: String? = null,
    @field:b_2("previous")
    var previousPageUrl: String? = null,
    @field:b_2("count")
    var count: Int? = null
)
