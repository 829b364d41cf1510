/*
 * Suspending callback that passes the Hidden sheet state to onReady.
 */
package app.createteam.ui

private class ScaffoldInitEffect(
    private val onReady: (CreateTeamSheetState) -> Unit,
) : suspend () -> Unit {
    override suspend fun invoke() = onReady(CreateTeamSheetState.Hidden)
}
