/*
 * Request parameters for fetching one category's events, with optional filter and ordering.
 */
package app.category2

data class CategoryDetailsRequestBody(
    val categoryId: String,
    val filter: String?,
    val metadata: Boolean,
    val ordering: String?,
    val reverse: Boolean?,
    val eventTag:String
)
