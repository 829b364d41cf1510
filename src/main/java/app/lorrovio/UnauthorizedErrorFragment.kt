/*
 * Hosts the unauthorized-error Compose dialog inside a fragment. It takes the BetterError that
 * BetterSessionActivity put in its arguments and passes it to showUnauthorizedError. When the
 * dialog is dismissed, it finishes every activity in the host's task and removes the task.
 */
package app.lorrovio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.app.ActivityCompat
import com.drabetia.template.BetterError
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class UnauthorizedErrorFragment : UnauthorizedErrorFragmentBase() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fragment's own dialog window only hosts this view; the visible dialog comes from
        // InfoDialog.
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, so the
            // dialog does not outlive the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // If the key is missing, the lookup returns null and nothing is composed, leaving
                // the window empty.
                val betterError = arguments?.getParcelable<BetterError?>("Unauthorized_ERROR_KEY")
                betterError?.let {
                    showUnauthorizedError(betterError = it, onDismiss = {
                        // Close every activity of the task and remove the task itself
                        activity?.let { hostActivity ->
                            ActivityCompat.finishAffinity(hostActivity)
                            hostActivity.finishAndRemoveTask()
                        }
                    })
                }
            }
        }
    }
}
