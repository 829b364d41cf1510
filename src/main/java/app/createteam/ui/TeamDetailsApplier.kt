/*
 * Applies a loaded league config and saved team to CreateTeamViewModel. It publishes the team
 * preview, the config without its video pool, and the pool as selectable videos. Only when the
 * view model has no pools yet does it load the pools and re-select each saved video found in the
 * matching section. Calling it again after pools exist refreshes these states but leaves the
 * selection alone.
 */
package app.createteam.ui

import app.contest3.toVideoPoolUIModels
import com.drabetia.tube11.create_team.CreateTeamViewModel
import com.drabetia.tube11.create_team.apis.models.ZalleDexResponse
import com.drabetia.tube11.create_team.apis.models.VideoPoolUIModel
import result.UiState
import team.TeamDetailsResponse
import team.TeamPreviewDetailsUI

class TeamDetailsApplier(
    private val viewModel: CreateTeamViewModel,
) {
    suspend operator fun invoke(
        zalleDex: ZalleDexResponse,
        teamDetails: TeamDetailsResponse,
    ) {
        // A null team in the response becomes an empty list, so the preview always carries a list.
        viewModel.teamDetailsState.value =
            UiState.Content(
                TeamPreviewDetailsUI(
                    captain = teamDetails.captain,
                    team = teamDetails.team?.toVideoPoolUIModels() ?: emptyList(),
                    viceCaptain = teamDetails.viceCaptain,
                ),
            )
        // The pool is cleared from this copy because it is published separately, through
        // selectedVideos and applyVideoPools.
        viewModel.zalleDexState.value =
            UiState.Content(
                zalleDex.copy(
                    videoPool = emptyList(),
                ),
            )
        viewModel.selectedVideos.value =
            UiState.Content(zalleDex.videoPool.toVideoPoolUIModels())
        // Only a call made while the pools are empty seeds them and restores the saved picks;
        // later calls skip this whole block.
        if (viewModel.videoPoolsState.value.isEmpty()) {
            viewModel.applyVideoPools(
                list = zalleDex.videoPool.toVideoPoolUIModels(),
            )
            // Re-select the team's saved videos in the freshly loaded pools
            (viewModel.teamDetailsFlow().value as? UiState.Content)?.apply {
                data.team.forEach { videoPoolUIModel: VideoPoolUIModel ->
                    val ids =
                        videoPoolUIModel.videos.map { video ->
                            video.id
                        }

                    // Pools are matched to saved sections by section name. A saved section with no
                    // matching pool gives null, so none of its videos are selected.
                    val videoListsForSection =
                        viewModel.videoPoolsState.value
                            .find { pair ->
                                pair.first.section == videoPoolUIModel.section
                            }?.second

                    ids.forEach { id ->
                        val indexToSelect =
                            videoListsForSection
                                ?.indexOfFirst { chartVideo ->
                                    chartVideo.id == id
                                } ?: -1
                        // Selects a video only if its section name is not blank, its id is found
                        // in that pool, and it is not already selected, so a video whose id
                        // appears twice is not selected twice.
                        if (videoPoolUIModel.section.isNotBlank() &&
                            indexToSelect >= 0 &&
                            videoListsForSection?.isNotEmpty() == true &&
                            indexToSelect < videoListsForSection.size &&
                            !videoListsForSection[indexToSelect].isSelected
                        ) {
                            viewModel.selectVideo(
                                videoPoolUIModel.section,
                                true,
                                indexToSelect,
                                videoListsForSection[indexToSelect],
                            )
                        }
                    }
                }
            }
        }
    }
}
