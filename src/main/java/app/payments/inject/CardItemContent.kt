/*
 * Draws the card payment option as a lazy-list item: showWalletCard gets the localized cards
 * title, the add-card subtitle, the card icon and a CardPaymentClick, so a tap calls startPayment
 * with the Card type.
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
import app.wallet.ui.showWalletCard
import com.drabetia.payments.ui.viewmodel.PaymentMethodViewModel
import com.drabetia.prod.R

/**
 * The modifier gives full width and content height, then 16dp on the left and right and 16dp
 * above, so stacked options sit 16dp apart.
 */
@Composable
fun LazyItemScope.CardItemContent(activity: Activity, model: PaymentMethodViewModel) =
    showWalletCard(
        modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(horizontal = 16.dp).padding(top = 16.dp),
        title = stringResource(R.string._cards),
        subTitle = stringResource(R.string._add_credit_debit_cards),
        icon = R.drawable.ic_card_pay_method,
        onClick = CardPaymentClick(activity, model)
    )
