/*
 * Callback that sets the selection to the pair of points title and points info message string
 * resources.
 */
package app.createteam.ui

import androidx.compose.runtime.MutableState
import com.drabetia.prod.R

class SetPointsInfoAction(
    private val selection: MutableState<Pair<Int, Int>?>
) : () -> Unit {
    override fun invoke() {
        selection.value = R.string.points to R.string.points_info_message
    }
}
