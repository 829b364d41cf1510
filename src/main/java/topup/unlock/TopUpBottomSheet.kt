/*
 * Shows a bottom sheet asking the user to top up by a minimum amount, with the content drawn in
 * Compose. newInstance puts that amount in the fragment's arguments bundle. onCreateView reads it
 * back into minimumTopUp and passes it to UnlockContent inside AppTheme, along with the click
 * callback and dismiss(). onTopUpClick is a plain property set by the caller and is not stored in
 * the arguments.
 */
package topup.unlock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.theme.AppTheme
import app.composables.BaseBottomSheetFragment as BaseSheet

class TopUpBottomSheet : BaseSheet() {
    var onTopUpClick: () -> Unit = {}
    /**
     * The default of 50 only holds when there is no arguments bundle, because newInstance always
     * supplies one.
     */
    var minimumTopUp: Int = 50

    companion object {
        fun newInstance(minimumTopUp: Int): TopUpBottomSheet {
            val fragment = TopUpBottomSheet()
            val args = Bundle().apply {
                putInt("MINIMUM_TOPUP_FOR_FULL_APP", minimumTopUp)
            }
            fragment.arguments = args
            return fragment
        }
    }

    @Composable
    fun UnlockSheetContent(minimumTopUp: Int, onTopUpClick: () -> Unit, onDismiss: () -> Unit) {
        AppTheme {
            UnlockContent(
                onDismiss = onDismiss,
                onTopUp = onTopUpClick,
                requiredAmount = minimumTopUp
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        arguments?.let {
            // getInt returns 0 when the key is absent, so a bundle set without this key gives 0,
            // not 50.
            minimumTopUp = it.getInt("MINIMUM_TOPUP_FOR_FULL_APP")
        }
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the destruction of the fragment's view
            // lifecycle.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The wrapping lambda reads onTopUpClick when the button is clicked, so a callback
                // assigned after this view is built is still the one that runs.
                UnlockSheetContent(minimumTopUp, { onTopUpClick() }, onDismiss = { dismiss() })
            }
        }
    }
}
