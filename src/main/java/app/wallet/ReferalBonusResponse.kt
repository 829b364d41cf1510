/*
 * Holds the expected referral bonus as a string, defaulting to "0" when the key is missing.
 */
package app.wallet

import com.google.gson.annotations.SerializedName

data class ReferralBonusResponse(
    @SerializedName("expected_referral_bonus") var expectedReferralBonus: String? = "0",
)
