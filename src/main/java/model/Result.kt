package model

import com.drabetia.prod.R
import com.google.gson.annotations.SerializedName

/** One how-to-play page: its picture, named in res/raw/howtoplaypages by its drawable's name. */
data class Result(
    @SerializedName("image") val imageName: String
) {
    /** The picture's drawable resource id. */
    val image: Int get() = R.drawable::class.java.getField(imageName).getInt(null)
}
