/*
 * Gson model of one wallet transaction history entry, with amounts and balances kept as strings as
 * received.
 */
package id.wallet

import com.google.gson.annotations.SerializedName

/**
 * Two properties are renamed from their JSON keys: amount is read into usedBalance and entry_date
 * into date. Any key the response omits stays null.
 */
data class TransactionHistoryItem(
    @field:SerializedName("closing_balance")
    var closingBalance: String? = null,
    @field:SerializedName("entry_date")
    var date: String? = null,
    @field:SerializedName("description")
    var description: String? = null,
    @field:SerializedName("id")
    var id: String? = null,
    @field:SerializedName("is_debit")
    var isDebit: Boolean? = null,
    @field:SerializedName("title")
    var title: String? = null,
    @field:SerializedName("amount")
    var usedBalance: String? = null,
    @field:SerializedName("participation_fees")
    var participationFees: String? = null,
    @field:SerializedName("source_wallet")
    var sourceWallet: String? = null,
    @field:SerializedName("withdrawal_amount")
    var withdrawalAmount: String? = null,
    @field:SerializedName("tds_deduction")
    var tdsDeduction: String? = null
)
