/*
 * Launches a coroutine in the given scope that collapses the bottom sheet; invoke returns at once
 * while the sheet animates.
 */
package app.tournament.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda
import androidx.compose.material.BottomSheetScaffoldState

class LaunchScaffoldEffect(
    private val scope: CoroutineScope,
    private val state: BottomSheetScaffoldState
) : Lambda<Unit>(0), () -> Unit {
    override operator fun invoke() {
        scope.launch(block = ScaffoldEffectCoroutine(state))
    }
}
