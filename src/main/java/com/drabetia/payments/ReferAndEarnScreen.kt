package com.drabetia.payments

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.dialog.SingleActionDialogView
import app.wallet.ui.ReferScreen

@Composable
fun ReferAndEarnScreen(activity: ReferAndEarnActivity, dialogHelper: SingleActionDialogView) {
// A failure shows the dialog, and its action closes the activity. Cancel closes it directly, using
// a lambda remembered per activity.
ReferScreen(
    onFailure = {
        dialogHelper.show(
            message = it.errorTitle,
            subMessage = it.message,
            onAction = {
                activity.finish()
            }
        )
    },
    onCancel = remember(activity) {
        {
            activity.finish()
        }
    }
)
}
