/*
 * Contract that exposes the details of one news item, looked up by id, as a Flow.
 */
package news

import kotlinx.coroutines.flow.Flow
import app.news.model.NewsDetailsResponse

interface NewsUseCase {

    fun fetchNewsDetails(newsId: Int): Flow<NewsDetailsResponse>
}
