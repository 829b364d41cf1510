/*
 * Puts the KYC link content inside the shared arrow row card, handing it the Activity taken from
 * the composition's context.
 */
package app.wallet.ui

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import com.drabetia.payments.ui.viewmodel.WalletViewModel

@Composable
fun ActivityLinkRow(walletViewModel: WalletViewModel = hiltViewModel(), modifier: Modifier = Modifier) {
    // The cast throws ClassCastException unless the context is itself an Activity.
    val activity = LocalContext.current as Activity
    ArrowRowItem(content = { ActivityLinkRowContent(activity) }, modifier = modifier)
}

/** The row that opens the KYC details. */
@Composable
fun ActivityLinkRowContent(activity: Activity) = VerifyAccountsContent(activity)
