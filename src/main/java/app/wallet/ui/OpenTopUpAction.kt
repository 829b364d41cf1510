/*
 * Starts whatever intent the withdraw view model's navigator returns for the fixed top-up deep
 * link, launched from the given context.
 */
package app.wallet.ui

import android.content.Context
import com.drabetia.payments.ui.viewmodel.WithdrawEarningsViewModel

class OpenTopUpAction(
    private val context: Context,
    private val viewModel: WithdrawEarningsViewModel,
) : () -> Unit {
    override fun invoke() {
        // The view model does not build the intent; its navigator does, and this class only
        // launches the result.
        context.startActivity(
            viewModel.navigator.getIntent(
                "exampleapp://topup"
            )
        )
    }
}
