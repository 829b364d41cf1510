/*
 * Analytics event for placed opinions. Both getters read their values on each access, so Quantity
 * and Event ID reflect the selections and selectedPosition at the time parameters is read.
 */
package app.ui.handlers

import app.analytics2.EventData
import com.drabetia.events.details.EventsDetailsViewModel

class EventOpinionsPlacedEvent(
    private val selections: List<String>,
    private val viewModel: EventsDetailsViewModel,
    private val choice: String,
    private val value: String
) : EventData {
    override val name: String
        get() = "EventOpinionsPlaced"

    override val parameters: Map<String, Any?>
        get() = mapOf(
            "Quantity" to selections.size,
            "Event ID" to viewModel.selectedPosition,
            "Choice" to choice,
            "Value" to value
        )
}
