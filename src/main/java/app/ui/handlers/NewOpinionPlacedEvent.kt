/*
 * Analytics event for a newly placed opinion. It reports selectedPosition as Reference Id and adds
 * a fixed Type of CDA. All values are read when parameters is accessed.
 */
package app.ui.handlers

import app.analytics2.EventData
import com.drabetia.events.details.EventsDetailsViewModel

class NewOpinionPlacedEvent(
    private val selections: List<String>,
    private val viewModel: EventsDetailsViewModel,
    private val choice: String,
    private val value: String
) : EventData {
    override val name: String
        get() = "NewOpinionPlaced"

    override val parameters: Map<String, Any?>
        get() = mapOf(
            "Quantity" to selections.size,
            "Reference Id" to viewModel.selectedPosition,
            "Choice" to choice,
            "Value" to value,
            "Type" to "CDA"
        )
}
