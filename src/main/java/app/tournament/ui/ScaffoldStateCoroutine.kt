package app.tournament.ui

import kotlinx.coroutines.CoroutineScope
import n0.x0_2

class ScaffoldStateCoroutine(
    private val state: x0_2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Exactly one of the two calls runs, chosen by c() at the moment the coroutine runs.
        if (state.b.c()) {
            val sheetState = state.b
            sheetState.a()
        } else {
            val sheetState = state.b
            sheetState.b()
        }
    }
}
