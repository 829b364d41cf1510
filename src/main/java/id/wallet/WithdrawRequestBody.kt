package id.wallet

import com.google.gson.annotations.SerializedName as b_2

/**
 * A default-built body has zero coins and empty strings, never nulls.
 */
data class WithdrawRequestBody(
    @field:b_2("requested_coins")
    val requestedCoins: Int = 0,
    @field:b_2("phone_no")
    val phoneNo: String = "",
    @field:b_2("user_id")
    val userId: String = "",
    @field:b_2("withdrawal_type")
    val withdrawalType: String = ""
)
