/*
 * Holds the wallet summary decoded from JSON: the total balance, an in-progress flag, the
 * individual wallets, the financial year and the TDS flag.
 */
package app.account

import com.google.gson.annotations.SerializedName

/**
 * Both the wallets list and its entries may be null, so readers must check both.
 */
data class WalletsResponse(
        @SerializedName("total_balance")
    val totalBalance: String?,

        @SerializedName("is_transaction_in_progress")
    val isTransactionInProgress: Boolean,

        @SerializedName("wallets")
    val wallets: List<WalletItem?>?,

        @SerializedName("current_financial_year")
    val currentFinancialYear: String,

        @SerializedName("is_tds_enabled")
    val isTdsEnabled: Boolean
)
