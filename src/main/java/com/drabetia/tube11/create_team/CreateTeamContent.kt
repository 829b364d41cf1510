/*
 * Serves as the activity's composable content: each time it is composed and not skipped, it reads
 * the launch intent's extras and passes them to CreateTeamNavHost, using empty strings for missing
 * string extras and false for a missing edit-icon flag.
 */
package com.drabetia.tube11.create_team

import androidx.compose.runtime.Composer
import com.drabetia.common.model.LeagueResponseModel
import createteam.CreateTeamNavHost

class CreateTeamContent(private val activity: CreateTeamActivity) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when the composer reports nothing changed since the last composition
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The extras are read again on every composition that is not skipped, so the nav host
            // always receives the intent's current values.
            CreateTeamNavHost(
                activity.intent.getStringExtra("League_id") ?: "",
                activity.intent.getStringExtra("TEAM_ID") ?: "",
                activity.intent.getStringExtra("CONTEST_ID") ?: "",
                activity.intent.getParcelableExtra<LeagueResponseModel>("LEAGUE_META_DATA_FOR_A_TEAM"),
                activity.intent.getStringExtra("TEAM_CREATION_START_DESTINATION") ?: "",
                activity.intent.getBooleanExtra("SHOW_EDIT_ICON", false),
                composer,
                4096
            )
        }
    }
}
