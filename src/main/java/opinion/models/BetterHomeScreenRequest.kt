/*
 * Holds optional ordering, filter and reverse settings for a home screen request.
 */
package opinion.models

data class BetterHomeScreenRequest(
    val orderBy: String?,
    val filter: String?,
    val reverse: Boolean?
)
