/*
 * Click handler that resolves the unlimited-withdrawals string from the activity and stores it as
 * the view model's info text. It does this before running the caller's action, so that action
 * already sees the new text.
 */
package app.wallet.ui

import android.app.Activity
import com.drabetia.payments.ui.viewmodel.WalletViewModel
import com.drabetia.prod.R
import kotlin.jvm.internal.Lambda

@Suppress("FunctionName", "kotlin:S100")
class UnlimitedWithdrawalsInfoClick(
    private val viewModel: WalletViewModel,
    private val activity: Activity,
    private val onClick: () -> Unit,
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        viewModel.infoText = activity.getString(R.string._unlimited_withdrawals)
        onClick()
    }
}
