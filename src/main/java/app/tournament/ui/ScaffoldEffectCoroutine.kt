/*
 * Suspending block that collapses the scaffold's bottom sheet, suspending until the collapse
 * animation ends or is cancelled.
 */
package app.tournament.ui

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.BottomSheetScaffoldState

class ScaffoldEffectCoroutine(
    private val state: BottomSheetScaffoldState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val sheetState = state.bottomSheetState
        sheetState.collapse()
    }
}
