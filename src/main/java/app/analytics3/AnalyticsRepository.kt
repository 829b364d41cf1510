package app.analytics3

import analytics4.AnalyticsApiRequestItem
import retrofit2.Response

internal interface AnalyticsRepository {
    /**
     * Returns the raw Retrofit Response, so non-success statuses do not throw.
     */
    suspend fun sendEvents(analytics: ArrayList<AnalyticsApiRequestItem>): Response<Any>
}
