/*
 * Callback that sets the selection to the pair of Tube 11 stats title and select info message
 * string resources.
 */
package app.createteam.ui

import androidx.compose.runtime.MutableState
import com.drabetia.prod.R

class SetTubeStatsInfoAction(
    private val selection: MutableState<Pair<Int, Int>?>
) : () -> Unit {
    override fun invoke() {
        selection.value = R.string._tube_11_stats to R.string.select_info_message
    }
}
