/*
 * Lays out the home tabs as a 40dp tab row above a horizontal pager, inside the scaffold's
 * padding. The tab row's highlighted index comes from selectedPage. The tabs get the pager state
 * and the coroutine scope, which they can use to change pages. The pager's page count follows
 * homeTabs.size. Each page is drawn by HomeTabsContent, which is handed the shared references so
 * page results reach the caller.
 */
package app.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.registry.HistoryCallback
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import opinion.card.Callback

@OptIn(ExperimentalPagerApi::class)
class HomeTabsScaffoldContent(
    private val pagerState: PagerState,
    private val selectedPage: MutableState<Int>,
    private val scope: CoroutineScope,
    private val onRetry: () -> Unit,
    private val dataRef: Ref.ObjectRef<HistoryCallback>,
    private val controllerRef: Ref.ObjectRef<Callback>,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Column(Modifier.padding(paddingValues)) {
            // The highlighted tab follows selectedPage rather than pagerState, so the two must be
            // kept in step by whoever changes pages.
            TabRow(
                selectedTabIndex = selectedPage.value,
                modifier = Modifier.height(40.dp),
            ) {
                HomeTabRowTabs(selectedPage, scope, pagerState)()
            }
            // Pages change only through the tabs, not by swiping
            HorizontalPager(
                count = homeTabs.size,
                state = pagerState,
                userScrollEnabled = false,
            ) { page ->
                HomeTabsContent(onRetry, dataRef, controllerRef)(this, page)
            }
        }
    }
}
