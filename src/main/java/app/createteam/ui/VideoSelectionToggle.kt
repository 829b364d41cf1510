/*
 * A selection callback bound to one video, its category and its list index. It forwards the
 * boolean to the view model's selectVideo.
 */
package app.createteam.ui

import com.drabetia.tube11.create_team.CreateTeamViewModel
import com.drabetia.tube11.create_team.apis.models.VideoUIModel

class VideoSelectionToggle(
    private val viewModel: CreateTeamViewModel,
    private val categoryId: String,
    private val index: Int,
    private val video: VideoUIModel
) : Function1<Boolean, Unit> {
    /**
     * A true value selects the video and false deselects it, as passed through isSelect.
     */
    override fun invoke(p1: Boolean) {
        viewModel.selectVideo(
            categoryName = categoryId,
            isSelect = p1,
            itemIndex = index,
            selectedVideo = video
        )
    }
}
