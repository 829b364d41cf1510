/*
 * Defines a suspending operation that sends a batch of analytics events and returns the raw HTTP
 * response.
 */
package app.analytics3

import analytics4.AnalyticsAPIRequestItem as AnalyticsApiRequestItem
import retrofit2.Response

interface AnalyticsRepository {
    suspend fun sendEvents(analytics: ArrayList<AnalyticsApiRequestItem>): Response<Any>
}
