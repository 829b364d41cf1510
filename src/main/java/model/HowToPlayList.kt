package model

import com.google.gson.annotations.SerializedName

/** res/raw/howtoplaypages: the how-to-play pages in order. */
data class HowToPlayList(
    @SerializedName("pages") val pages: List<Result>
)
