/*
 * Composable that passes the history view model, modifier and click callback to
 * renderCompletedHistory, where onClick becomes navToOpinions.
 */
package history.scene

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.drabetia.tube11.history.Tube11HistoryViewModel

@Composable
fun CompletedHistoryItemsContent(
    viewModel: Tube11HistoryViewModel,
    modifier: Modifier,
    onClick: () -> Unit
) {
    renderCompletedHistory(
        model = viewModel, modifier = modifier, navToOpinions = onClick
    )
}
