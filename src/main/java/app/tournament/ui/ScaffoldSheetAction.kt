package app.tournament.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.BottomSheetScaffoldState

/**
 * Expands a collapsed sheet and collapses an expanded one, in a coroutine of scope.
 */
class ScaffoldSheetAction(
    private val scope: CoroutineScope,
    private val state: BottomSheetScaffoldState
) : () -> Unit {
    override operator fun invoke() {
        scope.launch(block = ScaffoldStateCoroutine(state))
    }
}
