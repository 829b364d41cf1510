package id.wallet

import com.google.gson.annotations.SerializedName as b_2

/**
 * All three sections default to null, so each may be missing independently.
 */
data class WithdrawDetailResponseBody(
    @field:b_2("buttons")
    var buttons: List<ButtonsItem>? = null,
    @field:b_2("user_details")
    var userDetails: UserDetails? = null,
    @field:b_2("informations")
    var informations: List<InformationsItem>? = null
)
