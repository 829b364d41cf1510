/*
 * Hosts the notifications screen: once the base activity's onCreate has run, it sets the Compose
 * content to NotificationsScaffold.
 */
package com.drabetia.uinotifications.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import app.notifications.NotificationsScaffold
import app.lorrovio.BetterSessionActivity as BaseActivity

class NotificationsUiActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            NotificationsScaffold()
        }
    }
}
