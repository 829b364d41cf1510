/*
 * Callback that zeroes the create-team selection held in CreateTeamViewModel and then calls
 * onDone.
 */
package app.createteam.ui

import androidx.compose.runtime.toMutableStateList
import result.UiState
import com.drabetia.tube11.create_team.CreateTeamViewModel
import com.drabetia.tube11.create_team.apis.models.VideoDescription

class ResetSelectionAction(
    private val viewModel: CreateTeamViewModel,
    private val onDone: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Each category count is set to the string "0", not to a number.
        viewModel.categories.forEach { (_, countState) -> countState.value = "0" }
        val currentSelected = viewModel.selectedVideosState.value
        // Pools are rebuilt only when the selected videos are loaded content; in any other state,
        // videoPools keeps its current value.
        if (currentSelected is UiState.Content) {
            // Null descriptions become "", and each pool gets a new state list.
            val cleared = currentSelected.data.map { video ->
                VideoDescription(
                    section = video.section,
                    sectionDescription = video.sectionDescription.orEmpty(),
                    creditsDescription = video.creditsDescription.orEmpty()
                ) to video.videos.toMutableStateList()
            }
            viewModel.videoPools.value = ArrayList(cleared)
        }
        viewModel.selectedCount.value = 0
        viewModel.creditsUsed.value = 0.0
        // This is called only after the count and credits are zeroed, so the cleared values are in
        // place; onDone runs last.
        viewModel.updateSubmitState()
        onDone()
    }
}
