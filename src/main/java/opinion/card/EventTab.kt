/*
 * Defines the fixed set of event tabs. Each object pairs an icon resource and a label with a
 * composable that draws the tab's content from a view model.
 */
package opinion.card

import androidx.compose.runtime.Composable
import com.drabetia.home.bottom_tab_opinion.v2.viewmodel.OpinionEventViewModel
import com.drabetia.prod.R

sealed class EventTab(
    val iconRes: Int,
    val label: String,
    val content: @Composable (OpinionEventViewModel) -> Unit
) {
    object OpenEventsTab : EventTab(
        iconRes = R.drawable.ic_calendar,
        label = "Open Events",
        content = EventTabComposables.openEventsTabContent
    )

    object ClosedEventsTab : EventTab(
        iconRes = R.drawable.ic_closed_events,
        label = "Closed Events",
        content = EventTabComposables.closedEventsTabContent
    )
}
