/*
 * Gson model for one bank transaction entry. Every field except transactionId defaults to empty or
 * false, so a missing key deserializes to that default instead of null; amount stays a string.
 */
package app.wallet

import com.google.gson.annotations.SerializedName

data class BankTransactionEntriesItem(
    @SerializedName("entry_date") val date: String = "",
    @SerializedName("status") val status: String = "",
    @SerializedName("transaction_id") val transactionId: String? = null,
    @SerializedName("amount") val amount: String = "",
    @SerializedName("is_debit") val isDebit: Boolean = false,
    @SerializedName("id") val id: String = "",
    @SerializedName("title") val title: String = ""
)
