/*
 * Wraps JoinContestRouter as a callable object: invoke() passes the contest fields and league
 * given at construction, along with the activity and its viewModel. Being @Composable, it must be
 * called from composable code.
 */
package com.drabetia.tube11.zalronex

import androidx.compose.runtime.Composable
import com.drabetia.common.model.LeagueResponseModel
import router.JoinContestRouter

class ElmeRoContent(
    private val activity: ElmeRoRouterActivity,
    private val contestId: String,
    private val contestName: String,
    private val contestType: String,
    private val league: LeagueResponseModel,
    private val sourceScreen: String,
    private val entryFee: String
) {
    @Composable
    operator fun invoke() {
        JoinContestRouter(
            viewModel = activity.viewModel,
            contestId = contestId,
            contestName = contestName,
            contestType = contestType,
            league = league,
            sourceScreen = sourceScreen,
            activity = activity,
            entryFee = entryFee
        )
    }
}
