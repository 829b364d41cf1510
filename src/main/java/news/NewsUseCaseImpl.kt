/*
 * Implements the news contract by wrapping one API call in a cold Flow whose upstream work is
 * moved onto the IO dispatcher.
 */
package news

import dispatchers.CoroutinesDispatcherProvider as CoroutineDispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.news.model.NewsDetailsResponse

class NewsUseCaseImpl(
    private val newsApiService: NewsApiService,
    private val coroutineDispatcher: CoroutineDispatcherProvider
) : NewsUseCase {

    override fun fetchNewsDetails(newsId: Int): Flow<NewsDetailsResponse> {
        // The request runs again on each collection and emits one value, then completes; any
        // exception from fetchNews reaches the collector, and flowOn leaves collection on the
        // caller's context.
        return flow {
            val newsDetailsResponse = newsApiService.fetchNews(
                newsId = newsId
            )
            emit(value = newsDetailsResponse)
        }.flowOn(context = coroutineDispatcher.io)
    }
}
