package news

import retrofit2.http.GET as f_2
import retrofit2.http.Query as t_2
import app.news.model.NewsDetailsResponse

/**
 * fetchNews is a suspend function, so it can only be called from a coroutine or another suspend
 * function.
 */
interface NewsApiService {

    @f_2("news")
    suspend fun fetchNews(@t_2("news_id") newsId: Int): NewsDetailsResponse
}
