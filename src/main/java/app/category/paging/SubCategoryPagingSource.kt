/*
 * Loads sub-category events page by page, using next-page URLs as paging keys. Each load sends the
 * page number taken from the key, the request body's fields and a flag to getSubCategory. It
 * returns the results with the response's next URL as the following key. The first response
 * carrying a subCategoryId goes once to onPageLoaded. IO and HTTP failures are returned as
 * LoadResult.Error.
 */
package app.category.paging

import android.net.Uri
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.category.CategoryApi
import app.category2.CategoryDetailsRequestBody
import app.category2.SubCategoryDetailsResponse
import app.category2.CategoryEventModel
import retrofit2.HttpException
import java.io.IOException

class SubCategoryPagingSource(
    private val categoryDetailsRequestBody: CategoryDetailsRequestBody,
    private val categoryApiService: CategoryApi,
) : PagingSource<String, CategoryEventModel>() {

    /**
     * Stays false until a response with a subCategoryId arrives, and it drives both the callback
     * and the request flag.
     */
    private var firstPageLoaded = false
    var onPageLoaded: (SubCategoryDetailsResponse) -> Unit = {}

    override suspend fun load(
        params: LoadParams<String>,
    ): LoadResult<String, CategoryEventModel> = try {
        // The key is a URL; only its "page" query parameter is sent
        val page = if (params.key == null) "1"
        else Uri.parse(params.key.toString()).getQueryParameter("page").toString()

        // The flag sent is true on the first request and on every later one until a response with
        // a subCategoryId arrives. For example, "?page=2" sends "2".
        val data = categoryApiService.getSubCategory(
            categoryDetailsRequestBody.categoryId,
            categoryDetailsRequestBody.ordering,
            categoryDetailsRequestBody.reverse.toString(),
            categoryDetailsRequestBody.filter,
            page,
            !firstPageLoaded,
            categoryDetailsRequestBody.eventTag
        )

        // A response whose subCategoryId is null leaves the flag clear, so the next page repeats
        // the request flag and can still trigger the callback.
        if (!firstPageLoaded && data.subCategoryId != null) {
            firstPageLoaded = true
            onPageLoaded(data)
        }

        // A null next URL ends paging, and null results become an empty page.
        LoadResult.Page(data = data.results ?: arrayListOf(), prevKey = null, nextKey = data.next)
    } catch (exception: IOException) {
        LoadResult.Error(exception)
    } catch (exception: HttpException) {
        LoadResult.Error(exception)
    }

    override fun getRefreshKey(state: PagingState<String, CategoryEventModel>): String? {
        return null
    }
}
