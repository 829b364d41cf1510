package app.account

import com.google.gson.annotations.SerializedName as b_2

/**
 * All five fields are non-null strings, and dob is sent as plain text without formatting.
 */
data class EditProfileRequestBody(@b_2("phone")
                                  val phone: String,
                                  @b_2("name")
                                  val name: String,
                                  @b_2("email")
                                  val email: String,
                                  @b_2("state")
                                  val state: String,
                                  @b_2("dob")
                                  val dob: String)
