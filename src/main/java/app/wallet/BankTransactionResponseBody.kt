/*
 * Gson model for one page of transaction entries and the nextPageUrl used to request more.
 */
package app.wallet

import com.google.gson.annotations.SerializedName

data class BankTransactionResponseBody(
    @SerializedName("results") var entries: List<BankTransactionEntriesItem>,
    @SerializedName("next") var nextPageUrl: String? = null
)
