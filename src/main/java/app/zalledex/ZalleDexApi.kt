/*
 * Declares the Retrofit endpoints for user teams, league configuration and league video. Each
 * suspend call returns the parsed response body, so on failure it throws instead of returning.
 * Creating, editing and fetching a team all use the same user-team path and differ only by HTTP
 * method and query parameters.
 */
package app.zalledex

import com.drabetia.tube11.create_team.apis.models.ZalleDexResponse
import app.videoinfo.VideoInfoResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import team.CreateEditTeamResponse
import team.CreateTeamRequest
import team.EditTeamRequest
import team.TeamDetailsResponse

interface ZalleDexApi {

    /**
     * Same path and method as getTeamDetails; the added contest_id query parameter scopes the
     * lookup to a contest.
     */
    @GET("/tube11/client/user-team")
    suspend fun getTeamDetailsForContest(
        @Query("team_id") teamId: String,
        @Query("contest_id") contestId: String,
    ): TeamDetailsResponse

    @GET("/tube11/client/league-configuration/{id}")
    suspend fun getZalleDex(@Path("id") id: String): ZalleDexResponse

    @PUT("/tube11/client/user-team")
    suspend fun editTeam(@Body requestBody: EditTeamRequest?): CreateEditTeamResponse

    /**
     * When videoId is null, Retrofit leaves video_id out of the URL, so the request carries only
     * the league path.
     */
    @GET("/tube11/client/league/{leagueId}/video")
    suspend fun getVideoInfo(
        @Path("leagueId") leagueId: String,
        @Query("video_id") videoId: String?,
    ): VideoInfoResponse

    @GET("/tube11/client/user-team")
    suspend fun getTeamDetails(@Query("team_id") teamId: String): TeamDetailsResponse

    @POST("/tube11/client/user-team")
    suspend fun createTeam(@Body requestBody: CreateTeamRequest?): CreateEditTeamResponse
}
