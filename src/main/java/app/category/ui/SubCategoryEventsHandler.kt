/*
 * Response callback that fills the view model's tag list at most once and then marks eventsResult
 * as a success.
 */
package app.category.ui

import com.drabetia.category.ui.CategoryViewModel
import app.category2.SubCategoryDetailsResponse
import result.UiState as ResultState

class SubCategoryEventsHandler(private val viewModel: CategoryViewModel) : Function1<SubCategoryDetailsResponse, Unit> {
    override fun invoke(it: SubCategoryDetailsResponse) {
        val currentTags = viewModel.categoryNames
        // Tags are set only while categoryNames is null. Tags ["A","B"] give ["All","A","B"], and
        // null or empty tags leave the list null so a later response can still fill it.
        if (currentTags == null) {
            val tags = it.eventTags
            if (!tags.isNullOrEmpty()) {
                viewModel.categoryNames = mutableListOf("All").apply { addAll(tags) }
            }
        }
        viewModel.eventsResult.value = ResultState.Success(Unit)
    }
}
