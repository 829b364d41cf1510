/*
 * Receives the profile returned after an edit. It echoes the request's fields and adds a category
 * preference list and a status string.
 */
package app.account

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, and so is each category entry. A key that is omitted or sent as null
 * therefore decodes to null instead of failing the parse.
 */
data class EditProfileResponse(@SerializedName("category_preference")
                               val categoryPreference: List<String?>?,
                               @SerializedName("dob")
                               val dob: String?,
                               @SerializedName("email")
                               val email: String?,
                               @SerializedName("name")
                               val name: String?,
                               @SerializedName("state")
                               val state: String?,
                               @SerializedName("phone")
                               val phone: String?,
                               @SerializedName("status")
                               val status: String?)
