/*
 * Declares the Retrofit calls for the Tube11 contest feature as suspend functions, so each runs
 * inside a coroutine and either returns the parsed body or throws, including on a non-2xx
 * response. Annotated paths are resolved against the base URL the Retrofit instance was built
 * with, while the three calls taking @Url use the address passed in instead. Ids and page numbers
 * are all sent as strings.
 */
package app.tube11

import app.contest.ElmeRoRequest
import app.contest.ElmeRoResponse
import app.contest.model.ZalroNexModel
import app.contest.model.ContestStatsModel
import app.contest.model.ContestTournamentModel
import app.daltetia.ContestResponseBody
import app.daltetia.MyTeamModel
import app.daltetia.MyTeamsResponseBody
import contest.content.MyContestResponseBody
import tube.history.Tube11HistoryResponseBody
import zalvelix.ZalveLixResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface Tube11ApiService {
    @GET("tube11/client/user-team")
    suspend fun getIsEligibleTeam(
        @Query("contest_id") contestId: String,
        @Query("league_id") leagueId: String
    ): MyTeamsResponseBody

    /**
     * contestId fills the {contest-id} path segment and is URL-encoded by Retrofit; page is a
     * String, so callers convert page numbers themselves.
     */
    @GET("tube11/client/contest/{contest-id}/stats")
    suspend fun getContestStats(
        @Path("contest-id") contestId: String,
        @Query("league_id") leagueId: String,
        @Query("page") page: String
    ): List<ContestStatsModel>

    /**
     * section is nullable, and Retrofit leaves a null query out of the URL entirely.
     */
    @GET("tube11/client/user-leagues")
    suspend fun getLeagueHistory(
        @Query("page") page: String,
        @Query("section") section: String?
    ): Tube11HistoryResponseBody

    /**
     * Same endpoint as getIsEligibleTeam, with only the page query added.
     */
    @GET("tube11/client/user-team")
    suspend fun getContestTeams(
        @Query("contest_id") contestId: String,
        @Query("league_id") leagueId: String,
        @Query("page") page: String
    ): MyTeamsResponseBody

    @GET("tube11/client/star-teams")
    suspend fun getStarTeams(
        @Query("league_id") leagueId: String
    ): List<MyTeamModel>

    @GET
    suspend fun getLeagueContests(@Url url: String): ContestResponseBody

    @GET("tube11/client/contest/{contest-id}/leaderboard")
    suspend fun getContestTournament(
        @Path("contest-id") contestId: String,
        @Query("league_id") leagueId: String,
        @Query("page") page: String
    ): ContestTournamentModel

    /**
     * Sends the request object as the body through the converter Retrofit was built with.
     */
    @POST("tube11/client/user-contest")
    suspend fun elmeRo(@Body request: ElmeRoRequest): ElmeRoResponse

    @GET
    suspend fun getMyContests(@Url url: String): MyContestResponseBody
    @GET
    suspend fun getMyTeams(@Url url: String): MyTeamsResponseBody

    @GET("tube11/client/contest/{contest-id}")
    suspend fun getZalroNex(
        @Path("contest-id") contestId: String,
        @Query("league_id") leagueId: String
    ): ZalroNexModel

    /**
     * A POST that carries its two ids in the query string and sends no body.
     */
    @POST("tube11/client/star-teams")
    suspend fun zalveLix(
        @Query("league_id") leagueId: String,
        @Query("team_id") teamId: String
    ): ZalveLixResponse

    @GET("tube11/client/contests/stats")
    suspend fun getLeagueStats(
        @Query("league_id") leagueId: String,
        @Query("page") page: String
    ): List<ContestStatsModel>
}
