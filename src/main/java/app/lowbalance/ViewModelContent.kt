/*
 * A composable wrapper that forwards the two strings, the modifier and the view model unchanged to
 * PromotionalAmountItem.
 */
package app.lowbalance

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.drabetia.uicomponents.lowbalance.LowBalanceViewModel

@Composable
fun ViewModelContent(
    main: String,
    sub: String,
    modifier: Modifier,
    viewModel: LowBalanceViewModel
) {
    PromotionalAmountItem(main, sub, modifier, viewModel)
}
