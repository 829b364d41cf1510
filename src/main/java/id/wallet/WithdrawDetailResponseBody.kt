/*
 * Gson model of the withdraw-detail response: the withdrawal buttons, the user's balance details
 * and the information blocks.
 */
package id.wallet

import com.google.gson.annotations.SerializedName

data class WithdrawDetailResponseBody(
    @field:SerializedName("buttons")
    var buttons: List<ButtonsItem>? = null,
    @field:SerializedName("user_details")
    var userDetails: UserDetails? = null,
    @field:SerializedName("informations")
    var informations: List<InformationsItem>? = null
)
