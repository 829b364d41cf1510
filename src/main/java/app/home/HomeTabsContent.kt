/*
 * Chooses what each pager page shows. Page 0 shows the history screen, which writes its result
 * into dataRef. Page 1 shows a loading indicator whose listener stores the latest Callback in
 * controllerRef. Any other page index renders nothing.
 */
package app.home

import androidx.compose.runtime.Composable
import app.registry.HistoryCallback
import app.registry.HistoryScreen
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerScope
import kotlin.jvm.internal.Ref
import opinion.card.Callback
import opinion.card.LoadingIndicator

@OptIn(ExperimentalPagerApi::class)
class HomeTabsContent(
    private val onRetry: () -> Unit,
    private val dataRef: Ref.ObjectRef<HistoryCallback>,
    private val controllerRef: Ref.ObjectRef<Callback>,
) {
    @Composable
    operator fun invoke(scope: PagerScope, page: Int) {
        when (page) {
            0 -> HistoryScreen(HistoryResultCallback(dataRef), onRetry)
            1 -> LoadingIndicator(listener = ResultCallback(controllerRef))
        }
    }
}
