/*
 * A league card click callback that logs the click with the league's id, start and end times. It
 * then starts the activity from the provider's primary intent, with the league id attached under
 * "League_id".
 */
package com.drabetia.betterhome.ui.tube11

import android.content.Context
import android.content.Intent
import app.account.FeaturedLeague
import app.navigation.IntentProvider

class LeagueClickHandler(
    private val viewModel: Tube11HomeViewModel,
    private val league: FeaturedLeague,
    private val context: Context,
    private val leagueIntentFactory: IntentProvider
) : () -> Unit {
    override fun invoke() {
        viewModel.trackLeagueCardClick(
            id = league.id,
            startTime = league.startTime,
            endTime = league.endTime
        )
        context.startActivity(leagueIntentFactory.createPrimaryIntent(context).apply {
            putExtra("League_id", league.id)
        })
    }
}
