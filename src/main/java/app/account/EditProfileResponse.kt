package app.account

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable, unlike the request body. categoryPreference may be null or hold null
 * entries, and status has no request counterpart.
 */
data class EditProfileResponse(@b_2("category_preference")
                               val categoryPreference: List<String?>?,
                               @b_2("dob")
                               val dob: String?,
                               @b_2("email")
                               val email: String?,
                               @b_2("name")
                               val name: String?,
                               @b_2("state")
                               val state: String?,
                               @b_2("phone")
                               val phone: String?,
                               @b_2("status")
                               val status: String?)
