/*
 * Retrofit GET endpoint that fetches one news item's details, sending its id as the news_id query
 * parameter.
 */
package news

import retrofit2.http.GET
import retrofit2.http.Query
import app.news.model.NewsDetailsResponse

interface NewsApiService {

    @GET("news")
    suspend fun fetchNews(@Query("news_id") newsId: Int): NewsDetailsResponse
}
