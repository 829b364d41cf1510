/*
 * Holds one contest stats entry that Gson fills from the JSON keys named in each SerializedName.
 * Views and points stay strings as received. The fields are private, so callers read them only
 * through the getters, and id has no getter.
 */
package app.contest.model

import com.google.gson.annotations.SerializedName

data class ContestStatsModel(
    @SerializedName("id")
    private var id: String,
    @SerializedName("title")
    private var title: String,
    @SerializedName("creator")
    private var creator: String,
    @SerializedName("thumbnail")
    private var thumbnail: String,
    @SerializedName("views")
    private var views: String,
    @SerializedName("points")
    private var points: String,
    @SerializedName("is_selected")
    private var isSelected: Boolean = false
) {
    fun getCreator() = creator

    fun getPoints() = points

    fun getThumbnail() = thumbnail

    fun getTitle() = title

    fun getViews() = views

    fun isSelected() = isSelected
}
