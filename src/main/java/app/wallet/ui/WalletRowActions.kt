package app.wallet.ui

import android.app.Activity
import androidx.activity.compose.ManagedActivityResultLauncher
import com.drabetia.payments.ui.viewmodel.WalletViewModel

/** Opens the balance history (the profile screen with the ledger). */
class OpenHistoryAction(private val activity: Activity, private val walletViewModel: WalletViewModel) : () -> Unit {
    override fun invoke() {
        activity.startActivity(walletViewModel.profileFinder.buildLaunchIntent(activity))
    }
}

/** Launches the contract with the request captured for this card. */
class LaunchRequestAction<I>(
    private val launcher: ManagedActivityResultLauncher<I, Boolean>,
    private val request: I
) : () -> Unit {
    override fun invoke() {
        launcher.launch(request)
    }
}
