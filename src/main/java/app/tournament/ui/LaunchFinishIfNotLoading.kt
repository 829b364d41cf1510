/*
 * Creates a no-argument action that closes the screen. It collapses the bottom sheet inside a
 * coroutine on the given scope and finishes the activity once the collapse is done.
 */
package app.tournament.ui

import android.app.Activity
import com.drabetia.uitournamentscene.ui.tournament.TournamentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.BottomSheetScaffoldState

class LaunchFinishIfNotLoading(
    private val viewModel: TournamentViewModel,
    private val scope: CoroutineScope,
    private val state: BottomSheetScaffoldState,
    private val activity: Activity
) :
    Function0<Unit> {
    override fun invoke() {
        // The action does nothing while isFirstLoad is true, so taps during the first load are
        // ignored.
        if (!viewModel.isFirstLoad) {
            // A coroutine is launched because collapse suspends. If the scope is cancelled before
            // the collapse finishes, finish is never reached.
            scope.launch {
                state.bottomSheetState.collapse()
                activity.finish()
            }
        }
    }
}
