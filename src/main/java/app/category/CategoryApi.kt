/*
 * Retrofit interface whose suspend functions load one category or sub-category by id. Sort order,
 * direction, filter and page are sent as query parameters, and the body is deserialized into the
 * matching details response.
 */
package app.category

import app.category2.CategoryDetailsResponse
import app.category2.SubCategoryDetailsResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CategoryApi{
    @GET("category/{id}")
        suspend fun getCategory(
        @Path(value = "id") id : String,
        @Query(value = "order_by") orderBy : String?,
        @Query(value = "reverse") reverse : String,
        @Query(value = "filter") filter : String?,
        @Query(value = "metadata") metadata : String,
        @Query(value = "page") page : String,
    ) : CategoryDetailsResponse

    /**
     * Unlike getCategory, this call sends no metadata but adds event_tags and an optional tag.
     * Retrofit leaves the nullable orderBy, filter and tag out of the URL when they are null.
     */
    @GET("sub_category/{id}")
    suspend fun getSubCategory(
        @Path(value = "id") id : String,
        @Query(value = "order_by") orderBy : String?,
        @Query(value = "reverse") reverse : String,
        @Query(value = "filter") filter : String?,
        @Query(value = "page") page : String,
        @Query(value = "event_tags") eventTags : Boolean,
        @Query(value = "tag") tag : String?,
    ) : SubCategoryDetailsResponse

}
