package app.account

import com.drabetia.common.model.KYCDetails
import com.google.gson.annotations.SerializedName as b_2

/**
 * Balance, promotional, topup and winnings are kept as strings, not numbers. Only
 * userClassifications and isTransactionInProgress are non-null; every other field, accessToken
 * included, may be null and needs a null check.
 */
data class UserProfileResponse(
    @b_2("access_token") val accessToken: String?,
    @b_2("balance") val balance: String?,
    @b_2("category_preference") val categoryPreference: List<String>?,
    @b_2("dob") val dob: String?,
    @b_2("state") val state: String?,
    @b_2("email") val email: String?,
    @b_2("name") val name: String?,
    @b_2("phone") val phone: String?,
    @b_2("referral_code") val referralCode: String?,
    @b_2("withdraw_count") val withdrawCount: Int?,
    @b_2("registration_date") val registrationDate: String?,
    @b_2("promotional") val promotional: String?,
    @b_2("topup") val topup: String?,
    @b_2("winnings") val winnings: String?,
    @b_2("show_live_events") val show_live_events: Boolean?,
    @b_2("is_streak_attached") val isStreakAttached: Boolean?,
    @b_2("user_classifications") val userClassifications: List<String>,
    @b_2("user_category") val userCategory: String?,
    @b_2("is_transaction_in_progress") val isTransactionInProgress: Boolean,
    @b_2("bank_details") val bankDetails: BankDetails?,
    @b_2("kyc_details") val kyc_details: KYCDetails?,
    @b_2("is_poll_visible") val isPollVisible: Boolean?,
)
