/*
 * A Retrofit interface for the mission endpoints: paged mission lists and history, mission
 * details, and joining a mission. Each call suspends and returns the raw Response, so callers must
 * check the status code and handle a possibly null body themselves.
 */
package app.mission.api

import missions2.JoinMissionRequest
import missions2.JoinMissionResponse
import missions2.MissionDetails
import missions2.Missions
import missions2.MissionsHistory
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MissionApi {

    @GET("/missions")
    suspend fun getMissions(@Query("page") page: String): Response<Missions>

    @GET("/mission/detail")
    suspend fun getMissionDetail(
        @Query("mission_id") missionId: String,
        @Query("metadata") metadata: Boolean
    ): Response<MissionDetails>

    @POST("/mission/join")
    suspend fun joinMission(
        @Body body: JoinMissionRequest
    ): Response<JoinMissionResponse>

    @GET("/missions/history")
    suspend fun getMissionHistory(@Query("page") page: String): Response<MissionsHistory>
}
