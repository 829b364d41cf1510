/*
 * Hosts the tournament screen: on creation it reads the "TOURNAMENT_ID" intent extra and shows
 * TournamentScreen for that id inside AppTheme, or nothing inside the theme when the extra is
 * absent.
 */
package com.drabetia.uitournamentscene.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import app.theme.AppTheme
import app.lorrovio.BetterSessionActivity as BaseActivity
import tournamentscreen.TournamentScreen

class TournamentUiActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                intent.getStringExtra("TOURNAMENT_ID")?.let {
                    TournamentScreen(
                        tournamentId = it
                    )
                }
            }
        }
    }
}
