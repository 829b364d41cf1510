/*
 * Draws the down-arrow icon that serves as the dropdown's tap target, and runs
 * DismissDropdownAction on the shared expanded state when tapped.
 */
package app.editprofile.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.drabetia.prod.R

internal class DropdownTrigger(
    private val expanded: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke() {
        // The click callback is remembered per expanded state object. Padding comes after
        // clickable, so the 8dp margin around the 16dp icon is tappable as well.
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_down),
            contentDescription = "",
            modifier = Modifier
                .clickable(onClick = remember(expanded) { DismissDropdownAction(expanded) })
                .padding(8.dp)
                .size(16.dp),
        )
    }
}
