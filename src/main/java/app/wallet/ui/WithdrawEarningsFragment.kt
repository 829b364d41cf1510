/*
 * Hosts the withdraw-earnings sheet as a bottom-sheet fragment that renders Compose content. It
 * builds a ComposeView that shows WithdrawEarningsSheet and passes it the view model and this
 * fragment, so the sheet can use the fragment, for example to dismiss it.
 */
package app.wallet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import com.drabetia.payments.ui.viewmodel.WithdrawEarningsViewModel
import app.composables.BaseBottomSheetFragment as AnalyticsSession

class WithdrawEarningsFragment : AnalyticsSession() {

    /**
     * activityViewModels scopes the view model to the host activity. The fragment therefore shares
     * it with that activity and its other fragments, and the state survives when the sheet is
     * dismissed.
     */
    private val viewModel: WithdrawEarningsViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view's lifecycle owner is destroyed, which ties
            // it to the fragment's view rather than to the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                WithdrawEarningsSheet(viewModel, this@WithdrawEarningsFragment)
            }
        }
    }
}
