/*
 * Draws the net banking payment option as a lazy-list item whose tap runs NetBankingPaymentClick,
 * and so calls startPayment with the NetBanking type.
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
 * The 20dp bottom padding comes first in the chain, so it lies outside the card's width and
 * height; the card then gets the same 16dp side and top spacing as the other options.
 */
@Composable
fun LazyItemScope.NetBankingItemContent(activity: Activity, model: PaymentMethodViewModel) =
    showWalletCard(
        modifier = Modifier.padding(bottom = 20.dp).fillMaxWidth().wrapContentHeight()
            .padding(horizontal = 16.dp).padding(top = 16.dp),
        title = stringResource(R.string._netbanking),
        subTitle = stringResource(R.string._select_bank),
        icon = R.drawable.ic_bank_pay_method,
        onClick = NetBankingPaymentClick(activity, model)
    )
