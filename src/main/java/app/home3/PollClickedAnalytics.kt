package app.home3

import app.analytics2.EventData

class PollClickedAnalytics(
    private val pollId: Int,
    private val pollName: String,
    private val pollCategory: String
) : EventData {
    /**
     * The keys are the labels sent with PollClicked. Renaming a key changes the recorded field.
     */
    override val parameters: Map<String, Any>
        get() = mapOf(
            Pair("Poll ID", pollId),
            Pair("Poll Name", pollName),
            Pair("Poll Category", pollCategory),
        )

    override val name: String
        get() = "PollClicked"
}
