/*
 * An activity that shows a themed Compose sheet on creation and finishes itself when the sheet
 * calls back.
 */
package com.drabetia.uicomponents.selretec

import android.os.Bundle
import androidx.activity.compose.setContent
import app.lorrovio.BetterSessionActivityBase as SelreTecBaseActivity
import selretec.SelreTecScreens
import app.theme.AppTheme

class SelreTecAlertActivity: SelreTecBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme.ThemedContent {
                SelreTecScreens.selreTecSheet {
                    // The lambda passed to selreTecSheet closes the whole activity, so each time
                    // the sheet invokes it the screen goes away.
                    finish()
                }
            }
        }
    }
}
