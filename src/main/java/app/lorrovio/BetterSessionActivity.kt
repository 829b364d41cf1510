/*
 * Watches the session view model's UI state while the activity is alive. Each Content emission
 * shows an UnauthorizedErrorFragment whose arguments carry that state's data under
 * "Unauthorized_ERROR_KEY", which the fragment reads back to build its dialog.
 */
package app.lorrovio

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.drabetia.lorrovio.BetterSessionViewModel
import dagger.hilt.android.AndroidEntryPoint
import result.UiState

@AndroidEntryPoint
open class BetterSessionActivity : BetterSessionActivityBase() {

    private val sessionViewModel by viewModels<BetterSessionViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every Content value shows a fresh fragment, so repeated emissions stack dialogs. Other
        // states are ignored.
        lifecycleScope.launchWhenCreated {
            sessionViewModel.uiState.collect { uiState ->
                if (uiState is UiState.Content) {
                    UnauthorizedErrorFragment().apply {
                        arguments = Bundle()
                        arguments?.putParcelable("Unauthorized_ERROR_KEY", uiState.data)
                    }.show(supportFragmentManager, UnauthorizedErrorFragment::class.java.simpleName)
                }
            }
        }

    }
}
