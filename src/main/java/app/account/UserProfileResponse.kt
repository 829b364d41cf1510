/*
 * Holds a user's profile as Gson parses it: access token, contact details, wallet amounts kept as
 * strings, classifications, bank and KYC details, and display flags such as live events and polls.
 */
package app.account

import com.drabetia.common.model.KYCDetails
import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields by reflection and skips Kotlin null checks, so the non-null userClassifications
 * is null and isTransactionInProgress is false when their keys are absent; balance, promotional,
 * topup and winnings are strings and must be parsed before any arithmetic.
 */
data class UserProfileResponse(
    @SerializedName("access_token") val accessToken: String?,
    @SerializedName("balance") val balance: String?,
    @SerializedName("category_preference") val categoryPreference: List<String>?,
    @SerializedName("dob") val dob: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("referral_code") val referralCode: String?,
    @SerializedName("withdraw_count") val withdrawCount: Int?,
    @SerializedName("registration_date") val registrationDate: String?,
    @SerializedName("promotional") val promotional: String?,
    @SerializedName("topup") val topup: String?,
    @SerializedName("winnings") val winnings: String?,
    @SerializedName("show_live_events") val show_live_events: Boolean?,
    @SerializedName("is_streak_attached") val isStreakAttached: Boolean?,
    @SerializedName("user_classifications") val userClassifications: List<String>,
    @SerializedName("user_category") val userCategory: String?,
    @SerializedName("is_transaction_in_progress") val isTransactionInProgress: Boolean,
    @SerializedName("bank_details") val bankDetails: BankDetails?,
    @SerializedName("kyc_details") val kyc_details: KYCDetails?,
    @SerializedName("is_poll_visible") val isPollVisible: Boolean?,
)
