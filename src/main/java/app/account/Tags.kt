/*
 * Models one tag attached to an event, as read from JSON.
 */
package app.account

import com.google.gson.annotations.SerializedName

/**
 * Every property is a non-null String, including id, which is not a number.
 */
data class Tags(

      @SerializedName("tag_name") var tagName: String,
      @SerializedName("type") var type: String,
      @SerializedName("name") var name: String,
      @SerializedName("id") var id: String,
      @SerializedName("image_url") var imageUrl: String
  )
