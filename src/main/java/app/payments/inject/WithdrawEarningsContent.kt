/*
 * Renders WithdrawEarningsScreen and passes it the activity's view model.
 */
package app.payments.inject

import androidx.compose.runtime.Composable
import com.drabetia.payments.ui.WithdrawEarningsActivity
import screens.WithdrawEarningsScreen

@Composable
fun WithdrawEarningsActivity.WithdrawEarningsContent() {
    WithdrawEarningsScreen(viewModel)
}
