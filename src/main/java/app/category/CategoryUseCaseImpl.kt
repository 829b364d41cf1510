/*
 * Builds paged flows of category and sub-category events from the category API. Each page is
 * loaded by a paging source that also passes that response's details to the caller's callback.
 * Both flows run on the IO dispatcher.
 */
package app.category

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.category.paging.CategoryPagingSource
import app.category.paging.SubCategoryPagingSource
import app.category2.CategoryDetailsRequestBody
import app.category2.CategoryDetailsResponse
import app.category2.CategoryEventModel
import app.category2.SubCategoryDetailsResponse
import dispatchers.CoroutinesDispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class CategoryUseCaseImpl(
    private val coroutineDispatcher: CoroutinesDispatcherProvider,
    private val categoryApi: CategoryApi
) : CategoryUseCase {

    /**
     * Both pagers share this config: ten items per page, and no placeholders, so the list holds
     * only loaded items.
     */
    private val config = PagingConfig(pageSize = 10, enablePlaceholders = false)

    override fun fetchEvents(
        request: CategoryDetailsRequestBody,
        onDetails: (CategoryDetailsResponse) -> Unit
    ): Flow<PagingData<CategoryEventModel>> =
        Pager(config) {
            // The pager calls this factory for every new paging source, such as after an
            // invalidation, so each source it creates gets the details callback.
            CategoryPagingSource(request, categoryApi).apply { onPageLoaded = onDetails }
        }.flow.flowOn(coroutineDispatcher.io)

    override fun getSubCategoryEvents(
        request: CategoryDetailsRequestBody,
        onDetails: (SubCategoryDetailsResponse) -> Unit
    ): Flow<PagingData<CategoryEventModel>> =
        Pager(config) {
            // Works like fetchEvents, with the sub-category paging source and its details type.
            SubCategoryPagingSource(request, categoryApi).apply { onPageLoaded = onDetails }
        }.flow.flowOn(coroutineDispatcher.io)
}
