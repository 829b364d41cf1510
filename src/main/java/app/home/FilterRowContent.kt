/*
 * Makes a full-width, padded, clickable ConstraintLayout for one poll and fills it through
 * HomeSectionContent, which needs the ConstraintLayoutScope this layout supplies.
 */
package app.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.account.EventsItem

@Composable
private fun FilterRowContent(
    poll: EventsItem,
    onPollItemClick: (Int, Boolean, EventsItem) -> Unit,
) {
    // A tap on the row area reports index -1 with false, which tells it apart from option taps
    // (their own index) and locked taps (true).
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onPollItemClick(-1, false, poll) }
            .padding(top = 37.dp)
            .padding(horizontal = 12.dp),
    ) {
        HomeSectionContent(poll, onPollItemClick)
    }
}
