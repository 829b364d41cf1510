/*
 * A no-argument callback that starts the intent which the view model's navigator builds for the
 * held activity.
 */
package app.wallet.ui

import android.app.Activity
import com.drabetia.payments.ui.viewmodel.WalletViewModel

class LaunchWalletAction(val activity: Activity, val viewModel: WalletViewModel) :
    () -> Unit {
    override fun invoke() {
        activity.startActivity(viewModel.navigator.buildLaunchIntent(activity))
    }
}
