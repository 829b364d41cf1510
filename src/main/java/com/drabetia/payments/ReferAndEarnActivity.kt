/*
 * Hosts the refer-and-earn Compose screen inside AppTheme. Each onCreate builds one
 * SingleActionDialogView and passes it, together with the activity, so the screen can show errors
 * and finish the activity.
 */
package com.drabetia.payments

import android.os.Bundle
import androidx.activity.compose.setContent
import app.dialog.SingleActionDialogView
import app.lorrovio.BetterSessionActivity
import app.theme.AppTheme

class ReferAndEarnActivity : BetterSessionActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val singleActionDialog = SingleActionDialogView(this)

        setContent {
            AppTheme {
                ReferAndEarnScreen(
                    activity = this,
                    dialogHelper = singleActionDialog
                )
            }
        }
    }
}
