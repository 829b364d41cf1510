package app.contest3

import app.contest.model.ContestTournamentItem

// Invokes the callback with the item's team id.
class StringCallbackInvoker(
    private val onValueChanged: (String) -> Unit,
    private val valueProvider: ContestTournamentItem
) : () -> Unit {
    /**
     * teamId is read on each call, not captured when the invoker is built.
     */
    override fun invoke() {
        onValueChanged(valueProvider.teamId)
    }
}
