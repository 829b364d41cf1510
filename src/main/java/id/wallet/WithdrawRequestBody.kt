/*
 * Request body Gson serializes for a coin withdrawal. Its fields are non-null with empty or zero
 * defaults, so each key is always sent.
 */
package id.wallet

import com.google.gson.annotations.SerializedName

data class WithdrawRequestBody(
    @field:SerializedName("requested_coins")
    val requestedCoins: Int = 0,
    @field:SerializedName("phone_no")
    val phoneNo: String = "",
    @field:SerializedName("user_id")
    val userId: String = "",
    @field:SerializedName("withdrawal_type")
    val withdrawalType: String = ""
)
