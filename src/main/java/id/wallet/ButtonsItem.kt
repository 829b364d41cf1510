/*
 * Gson model of a withdrawal button: a label, a withdrawal level and an enabled flag, each
 * nullable despite its default.
 */
package id.wallet

import com.google.gson.annotations.SerializedName

data class ButtonsItem(
    @field:SerializedName("text")
    val text: String? = "",
    @field:SerializedName("withdrawal_level")
    val withdrawalLevel: Int? = 0,
    @field:SerializedName("is_enabled")
    val isEnabled: Boolean? = false
)
