/*
 * Gson model of a withdrawal result. A missing withdrawable_balance key leaves it at -1, so it
 * differs from a real zero.
 */
package id.wallet

import com.google.gson.annotations.SerializedName

data class WithdrawcoinResponseBody(
    @field:SerializedName("success")
    val success: Boolean = false,
    @field:SerializedName("message")
    val message: String = "",
    @field:SerializedName("withdrawable_balance")
    var withdrawable_balance: Int? = -1
)
