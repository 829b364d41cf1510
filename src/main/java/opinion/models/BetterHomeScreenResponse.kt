package opinion.models

import app.account.EventsItem
import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to null, so absent paging, results or metadata stay null.
 */
data class BetterHomeScreenResponse(
    @b_2("count")
    var count: Int? = null,

    @b_2("next")
    var nextPage: String? = null,

    @b_2("previous")
    var previousPage: String? = null,

    @b_2("results")
    var results: List<EventsItem>? = null,

    @b_2("metadata")
    var metadata: HomeScreenMetaData? = null,
)
