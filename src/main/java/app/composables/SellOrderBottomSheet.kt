/*
 * Hosts the sell flow in a bottom sheet that the user cannot dismiss at first, with Compose
 * content built from the sheet's arguments and callbacks. Callers set onViewHistory and
 * onContinueTrading. Both default to no-ops, so a callback that is never set does nothing when
 * tapped.
 */
package app.composables

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.theme.AppTheme

/**
 * Bottom sheet that hosts the sell trade screen in a [ComposeView].
 */
class SellOrderBottomSheet : BaseBottomSheetFragment() {

    companion object

    var onViewHistory: () -> Unit = {}
    var onContinueTrading: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts locked. SoldFlagSetter later writes isCancelable from the screen.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val composeView = ComposeView(requireContext())
        // Disposes the composition when the view leaves the window.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool,
        )
        composeView.setContent {
            AppTheme.ThemedContent {
                SellOrderContentLambda(this@SellOrderBottomSheet)
            }
        }

        return composeView
    }
}
