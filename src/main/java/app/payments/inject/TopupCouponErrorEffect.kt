/*
 * Switches to the main dispatcher and shows the coupon error's title and message in the activity's
 * single-action dialog card.
 */
package app.payments.inject

import com.drabetia.payments.ui.TopupActivity
import com.drabetia.template.BetterError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TopupActivity.TopupCouponErrorEffect(error: BetterError) = withContext(Dispatchers.Main) {
    singleActionDialogCard.show(
        title = error.errorTitle,
        description =  error.message
    )}
