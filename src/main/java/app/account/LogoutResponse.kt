/*
 * Reads the logout result; success stays null if the key is absent.
 */
package app.account

import com.google.gson.annotations.SerializedName

data class LogoutResponse(

      @SerializedName("success") var success: Boolean?
  )
