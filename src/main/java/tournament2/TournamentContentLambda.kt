/*
 * Composes the tournament home layout inside a ConstraintLayout scope: a top bar pinned to the
 * parent's top and sides, and a lazy list of paged tournaments placed under it. Each call resets
 * the scope before creating references, then compares the helpers hash to tell the caller when
 * constraints need recomputing. Activity results from the list go to a handler built from the view
 * model and the retry callback.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package tournament2

import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.paging.compose.LazyPagingItems
import com.drabetia.uitournamentscene.ui.tournament.home.TournamentForHomeViewModel
import tournament.TournamentHomeItem

// Layout content: a top bar with the tournament list constrained below it.
class TournamentContentLambda(
    private val layoutScope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val viewModel: TournamentForHomeViewModel,
    private val onRetry: () -> Unit,
    private val tournaments: LazyPagingItems<TournamentHomeItem>,
    private val context: Context
) {
    @Composable
    operator fun invoke() {
        // Captured before reset so the final check can detect helper changes made during this
        // pass.
        val previousHelpersHashCode = layoutScope.helpersHashCode
        // Reset must precede createRefs so this pass starts from a cleared scope.
        layoutScope.reset()
        with(layoutScope) {
            val (topBar, list) = createRefs()
            TopAppBar(
                modifier = Modifier.constrainAs(topBar, ConstrainAsLambda),
                content = TournamentComposables.topBarTitle
            )
            // Remembered across recompositions; results are routed to ActivityResultHandler.
            val launcher = rememberLauncherForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                ActivityResultHandler(viewModel, onRetry)
            )
            // Keyed on topBar so the same ConstrainToLambda instance is reused until that
            // reference changes.
            val belowTopBar = remember(topBar) { ConstrainToLambda(topBar) }
            LazyColumn(
                modifier = Modifier.constrainAs(list, belowTopBar),
                content = TournamentListBuilder(tournaments, viewModel, context, launcher)
            )
        }
        // Helpers changed while composing, so the constraints must be recomputed.
        if (layoutScope.helpersHashCode != previousHelpersHashCode) {
            onHelpersChanged()
        }
    }
}
