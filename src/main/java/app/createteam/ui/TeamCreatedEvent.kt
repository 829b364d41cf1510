/*
 * Analytics event named TeamCreated. Its parameters are recomputed from the view model on every
 * read: the credits figure and the number of selected videos in each pool.
 */
package app.createteam.ui

import app.analytics2.EventData
import com.drabetia.tube11.create_team.CaptainSelectionViewModel
import com.drabetia.tube11.create_team.apis.models.ZalleDexResponse
import result.UiState

class TeamCreatedEvent(
    private val viewModel: CaptainSelectionViewModel,
) : EventData {
    override val name: String
        get() = "TeamCreated"
    override val parameters: Map<String, String>
        get() {
            // Joins the per-pool selected counts with underscores, in teamPools iteration order;
            // for example, pools with 2, 0 and 3 selected give "2_0_3", and no pools give an empty
            // string.
            var videoDays = ""
            viewModel.teamPools.value.forEach { (_, videos) ->
                val count = videos.count { it.isSelected }
                videoDays =
                    if (videoDays.isNotEmpty()) {
                        "${videoDays}_${count}"
                    } else {
                        count.toString()
                    }
            }
            // Credits_Used is maxCreditPerTeam minus viceCaptainCount parsed as a number; for
            // example, 100 and "92.5" give "7.5". Blank or unparsable text counts as 0.0, and when
            // viceCaptainCountState is not Content the value is "0.0".
            return mapOf(
                "Credits_Used" to
                    (
                        if (viewModel.viceCaptainCountState.value is UiState.Content<*>) {
                            (viewModel.viceCaptainCountState.value as UiState.Content<ZalleDexResponse>)
                                .data.maxCreditPerTeam -
                                if (viewModel.viceCaptainCount.value.isNotEmpty()) {
                                    viewModel.viceCaptainCount.value.toDoubleOrNull() ?: 0.0
                                } else {
                                    0.0
                                }
                        } else {
                            0.0
                        }
                    ).toString(),
                "Count_Video_Days" to videoDays,
            )
        }
}
