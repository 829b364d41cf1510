/*
 * Composable that forwards its view model, contest fields, league data, hosting activity and
 * source screen unchanged to ElmeRoRouter.
 */
package app.contest3

import androidx.compose.runtime.Composable

import app.contest3.ElmeRoRouterUtils.ElmeRoRouter
import com.drabetia.common.model.LeagueResponseModel
import com.drabetia.tube11.zalronex.ElmeRoRouterActivity
import com.drabetia.tube11.zalronex.ElmeRoRouterViewModel

@Composable
fun ElmeRoRouterContent(
    viewModel: ElmeRoRouterViewModel,
    contestId: String,
    contestCode: String,
    contestTitle: String,
    leagueModel: LeagueResponseModel?,
    leagueTitle: String,
    activity: ElmeRoRouterActivity,
    sourceScreen: String,
) {
    // Arguments are positional, and several neighbouring parameters are Strings, so a swapped
    // order would still compile.
    ElmeRoRouter(
        viewModel,
        contestId,
        contestCode,
        contestTitle,
        leagueModel,
        leagueTitle,
        activity,
        sourceScreen
    )
}
