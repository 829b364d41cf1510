package opinion.models

import com.google.gson.annotations.SerializedName as b_2

data class ReferralBonusResponse(
    @b_2("expected_referral_bonus")
    var expectedReferralBonus: String? = "0"
)
