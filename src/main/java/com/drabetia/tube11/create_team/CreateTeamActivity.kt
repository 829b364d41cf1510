package com.drabetia.tube11.create_team

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import base.CreateTeamBaseActivity
import app.theme.AppTheme.ThemedContent

class CreateTeamActivity : CreateTeamBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ThemedContent {
                CreateTeamContent(this@CreateTeamActivity)
            }
        }
    }

    companion object IntentFactory {
        /**
         * Extension on a nullable Context, called as context.createIntent(id).
         */
        fun Context?.createIntent(leagueId: String) =
            Intent(this, CreateTeamActivity::class.java).apply {
                // The reader must use this exact key, "League_id", with the same spelling and
                // case.
                putExtra("League_id", leagueId)
            }
    }
}
