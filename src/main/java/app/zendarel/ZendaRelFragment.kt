/*
 * A DialogFragment whose view is a ComposeView that draws a Compose AlertDialog inside the app
 * theme. onCreateView sets the content to the host, which calls back into ZendaRelDialog on this
 * same instance. That composable fills the title, dismiss and confirm slots, and every dismissal
 * goes through the fragment.
 */
package app.zendarel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.hilt.navigation.compose.hiltViewModel
import app.theme.AppTheme
import com.drabetia.betterhome.ui.zendarel.ZendaRelViewModel
import androidx.fragment.app.DialogFragment as SessionApi

class ZendaRelFragment : SessionApi() {

    @Composable
    fun ZendaRelDialog(
        dialog: ZendaRelFragment,
        viewModel: ZendaRelViewModel = hiltViewModel(),
    ) {
        AlertDialog(
            onDismissRequest = { dialog.dismiss() },
            confirmButton = { ZendaRelBodyContent(dialog) },
            // The icon row occupies the dismiss button slot
            dismissButton = ZendaRelComposables.unlockIcon,
            title = { ZendaRelDetailsContent(viewModel) },
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(requireContext())
        // Keeps the composition alive until the fragment's view lifecycle is destroyed, not just
        // until the view is detached.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        composeView.setContent {
            AppTheme {
                ZendaRelDialogHost(this)
            }
        }
        return composeView
    }
}
