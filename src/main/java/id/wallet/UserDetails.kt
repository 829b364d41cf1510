package id.wallet

import com.google.gson.annotations.SerializedName as b_2

/**
 * The balance here is an Int, unlike the string amounts in TransactionHistoryItem.
 */
data class UserDetails(
    @field:b_2("withdrawable_balance")
    val withdrawableBalance: Int? = 0,

    @field:b_2("withdrawal_level")
    val withdrawalLevel: Int? = 0
)
