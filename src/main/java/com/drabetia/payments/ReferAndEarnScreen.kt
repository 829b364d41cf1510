package com.drabetia.payments

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.dialog.SingleActionDialogView
import app.wallet.ui.showReferScreen

@Composable
fun ReferAndEarnScreen(activity: ReferAndEarnActivity, dialogHelper: SingleActionDialogView) {
// A failure shows the dialog, and its action closes the activity. Cancel closes it directly, using
// a lambda remembered per activity.
showReferScreen(
    onError = {
        dialogHelper.show(
            title = it.errorTitle,
            description = it.message,
            buttonOnClick = {
                activity.finish()
            }
        )
    },
    onBackPressed = remember(activity) {
        {
            activity.finish()
        }
    }
)
}
