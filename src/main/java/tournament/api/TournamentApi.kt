package tournament.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import tournament.FetchTournamentResponse
import tournament.LeaderBoardResponse
import tournament.TournamentHomeResponse
import tournament.TournamentId

/**
 * The tournaments backend, relative to the backend base URL (the leaderboard pages are
 * full URLs built on it).
 */
interface TournamentApi {

    /**
     * One page of a tournament's events; filter is comma-separated, metadata "true" adds the
     * tournament's metadata to the page.
     */
    @GET("tournament/{id}/events")
    suspend fun getTournaments(
        @Path("id") id: String?,
        @Query("sort") sort: String,
        @Query("filter") filter: String,
        @Query("metadata") metadata: String,
        @Query("page") page: String
    ): Response<FetchTournamentResponse>

    @GET
    suspend fun fetchLeaderboard(@Url url: String): Response<LeaderBoardResponse>

    @GET("tournaments")
    suspend fun fetchHomeTournaments(@Query("page") page: String): Response<TournamentHomeResponse>

    /**
     * Throws HttpException on a non-2xx answer (402: not enough balance for the entry fee).
     */
    @POST("tournament/join")
    suspend fun enterTournament(@Body tournamentId: TournamentId)
}
