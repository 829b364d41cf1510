package id.wallet

import com.google.gson.annotations.SerializedName as b_2

/**
 * Amounts and balances stay strings, so parse them before any arithmetic. Names differ from their
 * annotations: date is entry_date, usedBalance is amount.
 */
data class TransactionHistoryItem(
    @field:b_2("closing_balance")
    var closingBalance: String? = null,
    @field:b_2("entry_date")
    var date: String? = null,
    @field:b_2("description")
    var description: String? = null,
    @field:b_2("id")
    var id: String? = null,
    @field:b_2("is_debit")
    var isDebit: Boolean? = null,
    @field:b_2("title")
    var title: String? = null,
    @field:b_2("amount")
    var usedBalance: String? = null,
    @field:b_2("participation_fees")
    var participationFees: String? = null,
    @field:b_2("source_wallet")
    var sourceWallet: String? = null,
    @field:b_2("withdrawal_amount")
    var withdrawalAmount: String? = null,
    @field:b_2("tds_deduction")
    var tdsDeduction: String? = null
)
