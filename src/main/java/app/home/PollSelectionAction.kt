/*
 * Binds one poll to a selection callback, so that calling the object reports that poll.
 */
package app.home

import app.account.EventsItem

private class PollSelectionAction(
    private val onPollSelected: (EventsItem) -> Unit,
    private val poll: EventsItem
) : () -> Unit {
    override fun invoke() {
        onPollSelected(poll)
    }
}
