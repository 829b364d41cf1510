/*
 * Reads the league ID and the league from the activity's intent for ZalveLixScaffold; a missing ID
 * becomes an empty string, and a missing league stays null.
 */
package com.drabetia.tube11.homescreen.pick_star_team

import androidx.compose.runtime.Composable
import com.drabetia.common.model.LeagueResponseModel
import zalvelix.ZalveLixScaffold

@Composable
fun ZalveLixContent(activity: StarTeamsActivity) {
    val leagueId = activity.intent.getStringExtra("League_id") ?: ""

    val league = activity.intent.getParcelableExtra<LeagueResponseModel>(
        "LEAGUE_META_DATA"
    )

    ZalveLixScaffold(leagueId, league)
}
