package app.contest.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Views and points are Strings; id has no getter, and isSelected defaults to false.
 */
data class ContestStatsModel(
    @b_2("id")
    private var id: String,
    @b_2("title")
    private var title: String,
    @b_2("creator")
    private var creator: String,
    @b_2("thumbnail")
    private var thumbnail: String,
    @b_2("views")
    private var views: String,
    @b_2("points")
    private var points: String,
    @b_2("is_selected")
    private var isSelected: Boolean = false
) {
    fun getCreator() = creator

    fun getPoints() = points

    fun getThumbnail() = thumbnail

    fun getTitle() = title

    fun getViews() = views

    fun isSelected() = isSelected
}
