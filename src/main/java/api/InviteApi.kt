package api

import notificationdata.NotificationResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url
import zf.NotificationRequest

/** The notifications endpoints; pages are fetched by their full URL. */
interface InviteApi {
    @GET
    suspend fun getNotifications(@Url pageUrl: String): Response<NotificationResponse>

    @POST("notifications/read")
    suspend fun sendReadStatus(@Body request: NotificationRequest): Response<Unit>
}
