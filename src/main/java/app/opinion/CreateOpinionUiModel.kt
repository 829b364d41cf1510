/*
 * UI-side result of opinion creation, holding a non-null list of created ids.
 */
package app.opinion

data class CreateOpinionUiModel(
    val createdOpinionIds: List<String>
)
