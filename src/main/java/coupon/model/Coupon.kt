package coupon.model

import com.google.gson.annotations.SerializedName as b_2

data class Coupon(
    @b_2("id") val id: String,
    @b_2("title") val title: String,
    @b_2("code") val code: String,
    @b_2("expiry_date") val expiry_date: String,
    @b_2("status") val status: String,
    @b_2("type") val type: String,
    @b_2("destination_wallet") val destinationWallet: String,
    @b_2("deduction_percentage") val deductionPercentage: Int,
    @b_2("max_applicable_amt") val maxApplicableAmount: Int,
    @b_2("category") val category: String,
    @b_2("max_use_limit") val maxUseLimit: Int,
)
