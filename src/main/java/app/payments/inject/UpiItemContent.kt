/*
 * Draws the UPI payment option as a lazy-list item through PaymentOptionCard rather than
 * showWalletCard, with the same full width and 16dp side and top spacing as the card and wallet
 * options. A tap runs UpiPaymentClick, which calls startPayment with the Upi type.
 */
package app.payments.inject

import android.app.Activity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.wallet.ui.PaymentOptionCard
import com.drabetia.payments.ui.viewmodel.PaymentMethodViewModel
import com.drabetia.prod.R

@Composable
fun LazyItemScope.UpiItemContent(activity: Activity, model: PaymentMethodViewModel) {
    PaymentOptionCard(
        modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(horizontal = 16.dp).padding(top = 16.dp),
        onClick = UpiPaymentClick(activity, model),
        title = stringResource(R.string._upi),
        icon = R.drawable.img_upi_2x,
        subTitle = stringResource(R.string._upi_direct)
    )
}
