package model

import com.google.gson.annotations.SerializedName

/** One how-to-play page: its picture, a drawable resource id. */
data class Result(
    @SerializedName("image") val image: Int
)
