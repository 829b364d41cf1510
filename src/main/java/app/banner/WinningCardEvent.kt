/*
 * Analytics EventData whose name only checks whether cardIndex is 0; any other index, even a
 * negative one, gives the second name. Its only parameter is eventId.
 */
package app.banner

import app.analytics2.EventData

class WinningCardEvent(private val cardIndex: Int, private val eventId: Int) : EventData {
    override val name: String get() =
        if (cardIndex == 0) {
            "WinningCardEvent1Clicked"
        } else {
            "WinningCardEvent2Clicked"
        }

    override val parameters: Map<String, Any> get() =
        mapOf(
            "Event Id" to eventId,
        )
}
