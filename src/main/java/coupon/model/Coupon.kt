/*
 * Models one coupon for Gson, mapping each JSON key through SerializedName so Kotlin property
 * names can differ from the wire names.
 */
package coupon.model

import com.google.gson.annotations.SerializedName

/**
 * Expiry date, status and type stay raw strings, and nothing here parses or range-checks any
 * field.
 */
data class Coupon(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("code") val code: String,
    @SerializedName("expiry_date") val expiry_date: String,
    @SerializedName("status") val status: String,
    @SerializedName("type") val type: String,
    @SerializedName("destination_wallet") val destinationWallet: String,
    @SerializedName("deduction_percentage") val deductionPercentage: Int,
    @SerializedName("max_applicable_amt") val maxApplicableAmount: Int,
    @SerializedName("category") val category: String,
    @SerializedName("max_use_limit") val maxUseLimit: Int,
)
