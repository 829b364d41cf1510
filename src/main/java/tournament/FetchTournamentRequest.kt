/*
 * Holds the inputs for fetching a tournament; metadata defaults to true when the caller omits it.
 */
package tournament

data class FetchTournamentRequest(
    val id: String,
    val sort: String,
    val filter: List<String>,
    val metadata: Boolean = true,
)
