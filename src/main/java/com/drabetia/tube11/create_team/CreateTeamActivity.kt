/*
 * Starts team creation as a Compose screen: onCreate reads the launch extras and passes them to
 * CreateTeamNavHost inside the app theme. createIntent sets only the league id, so an intent built
 * with it gives empty team id, contest id and start destination, a null league, and no edit icon.
 */
package com.drabetia.tube11.create_team

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import base.CreateTeamBaseActivity
import app.theme.AppTheme.ThemedContent
import com.drabetia.common.model.LeagueResponseModel
import createteam.CreateTeamNavHost

class CreateTeamActivity : CreateTeamBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ThemedContent {
                // Missing string extras become empty strings; SHOW_EDIT_ICON defaults to false.
                CreateTeamNavHost(
                    intent.getStringExtra("League_id") ?: "",
                    intent.getStringExtra("TEAM_ID") ?: "",
                    intent.getStringExtra("CONTEST_ID") ?: "",
                    intent.getParcelableExtra<LeagueResponseModel>("LEAGUE_META_DATA_FOR_A_TEAM"),
                    intent.getStringExtra("TEAM_CREATION_START_DESTINATION") ?: "",
                    intent.getBooleanExtra("SHOW_EDIT_ICON", false),
                )
            }
        }
    }

    companion object IntentFactory {
        fun createIntent(context: Context?, leagueId: String) =
            Intent(context, CreateTeamActivity::class.java).apply {
                // This key must match the one read in onCreate, including its mixed case.
                putExtra("League_id", leagueId)
            }
    }
}
