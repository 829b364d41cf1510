/*
 * Shows the how-to-play screen inside the app theme and hands itself to Tube11HelpScreen, so that
 * screen's back action can finish it.
 */
package com.drabetia.tube11.howtoplay

import android.os.Bundle
import androidx.activity.compose.setContent
import app.lorrovio.BetterSessionActivity as SessionActivity
import app.theme.AppTheme.ThemedContent

class Tube11HelpActivity : SessionActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ThemedContent {
                Tube11HelpScreen(this)
            }
        }
    }
}
