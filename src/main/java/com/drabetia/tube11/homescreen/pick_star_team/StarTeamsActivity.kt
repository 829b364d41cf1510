/*
 * Hosts the star team picker: on creation it composes ZalveLixContent inside the app theme and
 * passes itself, so the content can read the launching intent.
 */
package com.drabetia.tube11.homescreen.pick_star_team

import android.os.Bundle
import androidx.activity.compose.setContent
import zalvelix.BaseStarTeamsActivity
import app.theme.AppTheme.ThemedContent

class StarTeamsActivity : BaseStarTeamsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ThemedContent {
                ZalveLixContent(this)
            }
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
