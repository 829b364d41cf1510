/*
 * Loads category events page by page from the category API, using next-page URLs as paging keys.
 * Each load reduces the key to a page number, sends it with the request body's fields to
 * getCategory, and returns the results with the response's next URL as the following key. The
 * first response with non-empty metadata goes once to onPageLoaded. Network and HTTP errors become
 * LoadResult.Error instead of being thrown.
 */
package app.category.paging

import android.net.Uri
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.category.CategoryApi
import app.category2.CategoryDetailsRequestBody
import app.category2.CategoryDetailsResponse
import app.category2.CategoryEventModel
import retrofit2.HttpException
import java.io.IOException

class CategoryPagingSource(
    private val categoryDetailsRequestBody: CategoryDetailsRequestBody,
    private val categoryApiService: CategoryApi,
) : PagingSource<String, CategoryEventModel>() {

    /**
     * Set once the metadata response has been passed on, so onPageLoaded fires at most once for
     * each instance of this source.
     */
    private var firstPageLoaded = false
    /**
     * Defaults to a no-op, so a callback assigned after the metadata response arrives never
     * receives it.
     */
    var onPageLoaded: (CategoryDetailsResponse) -> Unit = {}

    override suspend fun load(
        params: LoadParams<String>,
    ): LoadResult<String, CategoryEventModel> = try {
        // The key is a URL; only its "page" query parameter is sent
        val page = if (params.key == null) "1"
        else Uri.parse(params.key.toString()).getQueryParameter("page").toString()

        val data = categoryApiService.getCategory(
            categoryDetailsRequestBody.categoryId,
            categoryDetailsRequestBody.ordering,
            categoryDetailsRequestBody.reverse.toString(),
            categoryDetailsRequestBody.filter,
            categoryDetailsRequestBody.metadata.toString(),
            page
        )

        // Responses without metadata, or with an empty one, leave the flag clear, so a later page
        // can still trigger the callback.
        if (!firstPageLoaded && data.metadata?.isNotEmpty() == true) {
            firstPageLoaded = true
            onPageLoaded(data)
        }

        // A null prevKey limits paging to appending forward, a null next URL ends it, and null
        // results give an empty page.
        LoadResult.Page(data = data.results ?: arrayListOf(), prevKey = null, nextKey = data.next)
    } catch (exception: IOException) {
        LoadResult.Error(exception)
    } catch (exception: HttpException) {
        LoadResult.Error(exception)
    }

    override fun getRefreshKey(state: PagingState<String, CategoryEventModel>): String? {
        // With no refresh key a refresh reloads from the first page.
        return null
    }
}
