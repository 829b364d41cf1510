package com.drabetia.tube11.history

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import app.home.HistoryComposables
import app.lorrovio.BetterSessionActivity as SessionActivity
import app.theme.AppTheme.ThemedContent
import app.theme.ColorTokens
import history.scene.RemoteEndpointStrategy
import history.scene.SessionApi
import history.scene.renderHistoryScreen

/**
 * The league history (Upcoming / On Going / Completed) that the DI component injects
 * (injectTube11HistoryActivity). Its refresh icon reloads the tab that shows; the empty tab's
 * "view upcoming contest" goes back to the leagues.
 */
class Tube11HistoryActivity : SessionActivity(), SessionApi {
    private var refresh: RemoteEndpointStrategy? = null

    override fun register(strategy: RemoteEndpointStrategy) {
        refresh = strategy
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ThemedContent {
                Column {
                    TopAppBar(
                        title = HistoryComposables.titleComposable,
                        backgroundColor = ColorTokens.Primary,
                        actions = { IconButton(onClick = { refresh?.onRefresh() }, content = HistoryComposables.refreshComposable) },
                    )
                    renderHistoryScreen(this@Tube11HistoryActivity, ::finish)
                }
            }
        }
    }
}
