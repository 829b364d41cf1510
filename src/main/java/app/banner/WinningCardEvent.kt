package app.banner

import app.analytics2.EventData

class WinningCardEvent(private val cardIndex: Int, private val eventId: Int) : EventData {
    /**
     * Index 0 gives the first card's name; every other index, negatives included, gives the
     * second.
     */
    override fun getName(): String =
        if (cardIndex == 0) {
            "WinningCardEvent1Clicked"
        } else {
            "WinningCardEvent2Clicked"
        }

    override fun getParameters(): Map<String, Any?> =
        mapOf(
            "Event Id" to eventId,
        )
}
