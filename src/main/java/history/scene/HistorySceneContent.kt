/*
 * Composable entry for the history screen that passes its view model, modifier and back callback
 * unchanged to renderUpcomingHistory.
 */
package history.scene

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.drabetia.tube11.history.Tube11HistoryViewModel

@Composable
fun HistorySceneContent(
    viewModel: Tube11HistoryViewModel,
    modifier: Modifier,
    onBack: () -> Unit,
) {
    renderUpcomingHistory(viewModel, modifier, onBack)
}
