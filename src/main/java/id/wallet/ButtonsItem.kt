package id.wallet

import com.google.gson.annotations.SerializedName as b_2

/**
 * Defaults are empty text, level 0 and disabled, yet each field may still hold null.
 */
data class ButtonsItem(
    @field:b_2("text")
    val text: String? = "",
    @field:b_2("withdrawal_level")
    val withdrawalLevel: Int? = 0,
    @field:b_2("is_enabled")
    val isEnabled: Boolean? = false
)
