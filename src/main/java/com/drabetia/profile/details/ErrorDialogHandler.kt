/*
 * Shows a BetterError in the activity's single-action dialog, with errorTitle as the title and
 * message as the description.
 */
package com.drabetia.profile.details

import com.drabetia.template.BetterError

class ErrorDialogHandler(private val activity: ProfileActivity) : (BetterError) -> Unit {
    override operator fun invoke(error: BetterError) {
        activity.singleActionDialogCard.show(
            title = error.errorTitle,
            description = error.message
        )
    }

}
