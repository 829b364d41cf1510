/*
 * Describes a popup for JSON: its type, deep link, background image and button texts.
 */
package app.account

import com.google.gson.annotations.SerializedName

/**
 * All five properties are non-null Strings, yet Gson can leave one null when its key is missing.
 */
data class PopupData(
      @SerializedName("type") var type: String,
      @SerializedName("deeplink") var deepLink: String,
      @SerializedName("bg_image_url") var bgImageUrl: String,
      @SerializedName("button_title") var buttonTitle: String,
      @SerializedName("button_subtitle") var buttonSubTitle: String
  )
