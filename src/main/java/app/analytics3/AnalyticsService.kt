/*
 * Retrofit interface whose suspending call posts the whole event list as the request body to the
 * analytics path.
 */
package app.analytics3

import analytics4.AnalyticsAPIRequestItem as AnalyticsApiRequestItem
import retrofit2.http.POST
import retrofit2.Response
import retrofit2.http.Body

internal interface AnalyticsService {
    @POST("analytics")
    suspend fun postEvents(@Body analytics: ArrayList<AnalyticsApiRequestItem>): Response<Any>
}
