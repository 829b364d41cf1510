/*
 * Withdrawal request body; Gson writes the integer amount as requested_amount and the mode text as
 * transfer_mode.
 */
package app.wallet

import com.google.gson.annotations.SerializedName

data class WithdrawAmountRequest(
    @SerializedName("requested_amount")
    val amount: Int,
    @SerializedName("transfer_mode")
    val transferMode: String
)
