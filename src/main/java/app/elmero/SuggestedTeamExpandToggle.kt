/*
 * Toggle callback that flips the shared expanded state and ignores the value Compose passes in. It
 * records a "SuggestedTeamExpandClicked" screen event only when the new state is expanded.
 */
package app.elmero

import androidx.compose.runtime.MutableState
import com.drabetia.tube11.elmero.ElmeRoViewModel

internal class SuggestedTeamExpandToggle(
    private val viewModel: ElmeRoViewModel,
    private val expanded: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        expanded.value = !readBooleanState(expanded)
        if (readBooleanState(expanded)) {
            viewModel.analyticsGateway.trackScreen("SuggestedTeamExpandClicked")
        }
    }
}
