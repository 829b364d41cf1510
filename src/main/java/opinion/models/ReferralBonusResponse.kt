/*
 * Expected referral bonus from the server, as a string that defaults to "0".
 */
package opinion.models

import com.google.gson.annotations.SerializedName

data class ReferralBonusResponse(
    @SerializedName("expected_referral_bonus")
    var expectedReferralBonus: String? = "0"
)
