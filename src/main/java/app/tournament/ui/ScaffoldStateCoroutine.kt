/*
 * Suspending block that toggles the scaffold's bottom sheet, collapsing it when expanded and
 * expanding it otherwise.
 */
package app.tournament.ui

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.BottomSheetScaffoldState

class ScaffoldStateCoroutine(
    private val state: BottomSheetScaffoldState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any state other than expanded, including collapsed, takes the expand branch.
        if (state.bottomSheetState.isExpanded) {
            val sheetState = state.bottomSheetState
            sheetState.collapse()
        } else {
            val sheetState = state.bottomSheetState
            sheetState.expand()
        }
    }
}
