/*
 * Groups a single 4 dp spacing value under the locked-event name.
 */
package app.ui.widgets

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object LockedEventDefaults {

    val Spacing: Dp = 4.dp
}
