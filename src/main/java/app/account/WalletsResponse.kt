package app.account

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only totalBalance and wallets are nullable, and wallets may also contain null entries.
 */
data class WalletsResponse(
        @b_2("total_balance")
    val totalBalance: String?,

        @b_2("is_transaction_in_progress")
    val isTransactionInProgress: Boolean,

        @b_2("wallets")
    val wallets: List<WalletItem?>?,

        @b_2("current_financial_year")
    val currentFinancialYear: String,

        @b_2("is_tds_enabled")
    val isTdsEnabled: Boolean
)
