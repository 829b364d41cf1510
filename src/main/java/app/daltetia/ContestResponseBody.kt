/*
 * Gson maps one page of contests into this class: a count, league metadata, next and previous
 * strings, and the contest list under results.
 */
package app.daltetia

import com.drabetia.common.model.LeagueResponseModel
import com.google.gson.annotations.SerializedName

data class ContestResponseBody (
    @SerializedName("count") val count: Int?,
    @SerializedName("league_metadata") val leagueMetadata: LeagueResponseModel?,
    @SerializedName("next") val next: String?,
    @SerializedName("previous") val previous: String?,
    @SerializedName("results") val result: List<ContestModel>,
)
