/*
 * Runs when the item's layout coordinates arrive, and chooses one of two paths. If no tube is
 * selected, the user is logged out, or no league is chosen, it records this league and its
 * measured height and root position on the view model, sets the background state to the dim
 * colour, and publishes the offset. Otherwise it calls setLeagueOnboarding(true) on the user and
 * clears the published offset.
 */
package com.drabetia.betterhome.ui.tube11

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import app.account.FeaturedLeague
import winning.model.HomeLeagueItemOffSet

class ItemSelectHandler(
    private val viewModel: Tube11HomeViewModel,
    private val item: FeaturedLeague
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        val size = coordinates.size
        val position = coordinates.positionInRoot()
        val height = size.height


        // Once both fields are set and the user is logged in, the next layout pass takes the else
        // branch, so a selection is shown for one pass and then withdrawn.
        if (viewModel.selectedTube == null || viewModel.isLoggedOut() || viewModel.selectedLeague == null) {
            // Store the selected league
            viewModel.selectedLeague = item

            // Update the selected tube state
            viewModel.selectedTube = HomeLeagueItemOffSet(
                height,
                position
            )

            // Update the background color state
            viewModel.backgroundColorState.value = viewModel.backgroundColor

            // Publish the selected tube
            viewModel.selectedTubeState.value = viewModel.selectedTube
        } else {
            viewModel.user.setLeagueOnboarding(true)
             viewModel.selectedTubeState.value = null
        }
    }
}
