package id.wallet

import com.google.gson.annotations.SerializedName as b_2

/**
 * The balance defaults to -1, which tells it apart from a real zero. success defaults to false.
 */
data class WithdrawcoinResponseBody(
    @field:b_2("success")
    val success: Boolean = false,
    @field:b_2("message")
    val message: String = "",
    @field:b_2("withdrawable_balance")
    var withdrawable_balance: Int? = -1
)
