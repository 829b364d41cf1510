/*
 * Gson-mapped page of home screen events with a total count, next and previous page links, and the
 * category metadata that goes with them.
 */
package opinion.models

import app.account.EventsItem
import com.google.gson.annotations.SerializedName

data class BetterHomeScreenResponse(
    @SerializedName("count")
    var count: Int? = null,

    @SerializedName("next")
    var nextPage: String? = null,

    @SerializedName("previous")
    var previousPage: String? = null,

    @SerializedName("results")
    var results: List<EventsItem>? = null,

    @SerializedName("metadata")
    var metadata: HomeScreenMetaData? = null,
)
