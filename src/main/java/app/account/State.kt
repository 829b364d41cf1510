/*
 * Holds one state's name read from JSON.
 */
package app.account

import com.google.gson.annotations.SerializedName

data class State(

      @SerializedName("name") var name: String
  )
