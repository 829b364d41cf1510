package app.category

import androidx.paging.PagingData
import app.category2.CategoryDetailsRequestBody
import app.category2.CategoryDetailsResponse
import app.category2.CategoryEventModel
import app.category2.SubCategoryDetailsResponse
import kotlinx.coroutines.flow.Flow

/** A category's or sub-category's events, page by page; the first page's details go to the callback. */
interface CategoryUseCase {
    /** GET category/{id}. */
    fun fetchEvents(
        request: CategoryDetailsRequestBody,
        onDetails: (CategoryDetailsResponse) -> Unit
    ): Flow<PagingData<CategoryEventModel>>

    /** GET sub_category/{id}. */
    fun getSubCategoryEvents(
        request: CategoryDetailsRequestBody,
        onDetails: (SubCategoryDetailsResponse) -> Unit
    ): Flow<PagingData<CategoryEventModel>>
}
