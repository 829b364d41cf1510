/*
 * Bundles the edited profile fields into a JSON request body, written by Gson under each
 * @SerializedName key. All five fields are non-null strings, so every key is sent, and dob is
 * plain text with no format checked here.
 */
package app.account

import com.google.gson.annotations.SerializedName

data class EditProfileRequestBody(@SerializedName("phone")
                                  val phone: String,
                                  @SerializedName("name")
                                  val name: String,
                                  @SerializedName("email")
                                  val email: String,
                                  @SerializedName("state")
                                  val state: String,
                                  @SerializedName("dob")
                                  val dob: String)
