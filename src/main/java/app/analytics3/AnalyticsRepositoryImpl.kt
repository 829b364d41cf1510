/*
 * Implements the repository by passing each batch of events unchanged to the service's POST call
 * and returning its response as is.
 */
package app.analytics3

import analytics4.AnalyticsAPIRequestItem as AnalyticsApiRequestItem

internal class AnalyticsRepositoryImpl(
    private val analyticsApiService: AnalyticsService
) : AnalyticsRepository {
    override suspend fun sendEvents(analytics: ArrayList<AnalyticsApiRequestItem>) =
        analyticsApiService.postEvents(analytics)
}
