/*
 * Handles a tap on a league card by logging it through the view model and opening the primary
 * intent with the league id attached.
 */
package com.drabetia.betterhome.ui.tube11

import android.content.Context
import app.account.UpcomingLeague
import app.navigation.IntentProvider

/** Click handler for a league card in [LeagueItemsRenderer]; does nothing when [joinable] is set. */
class JoinLeagueClick(
    private val joinable: Boolean,
    private val viewModel: Tube11HomeViewModel,
    private val league: UpcomingLeague,
    private val context: Context,
    private val intentFactory: IntentProvider,
) : () -> Unit {

    override fun invoke() {
        // A true joinable flag ends the tap here, with no tracking and no navigation.
        if (joinable) return
        viewModel.trackLeagueCardClick(league.id, league.startTime, league.endTime)
        context.startActivity(intentFactory.createPrimaryIntent(context).apply {
            putExtra("League_id", league.id)
        })
    }
}
