/*
 * Withdrawable balance and withdrawal level from the withdraw-detail response, both nullable
 * integers defaulting to zero.
 */
package id.wallet

import com.google.gson.annotations.SerializedName

data class UserDetails(
    @field:SerializedName("withdrawable_balance")
    val withdrawableBalance: Int? = 0,

    @field:SerializedName("withdrawal_level")
    val withdrawalLevel: Int? = 0
)
