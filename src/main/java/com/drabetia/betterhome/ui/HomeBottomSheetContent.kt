/*
 * Content lambda for the home scaffold that wraps the home screen in pull-to-refresh. The view
 * model's loadingState flow is collected with lifecycle awareness and drives the refresh
 * indicator. A pull runs RefreshHomeAction on the same view model, and the inner content is
 * HomeScaffoldContent, given the scaffold padding so it lays out inside the bars.
 */
package com.drabetia.betterhome.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import app.home.HomeComposables
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.flow.asStateFlow

class HomeBottomSheetContent(
    private val homeViewModel: HomeActivityBetterViewModel,
    private val homeComposableViewModel: HomeComposableViewModel,
    private val navController: NavHostController
) : Lambda<Unit>(3), Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        // Mark the padding as changed or unchanged before deciding whether to skip
        var dirty = changed
        // The padding is the only parameter checked here, so a new PaddingValues from the scaffold
        // is what makes this content recompose.
        if ((changed and 0xe) == 0) {
            dirty = changed or (if (composer.changed(paddingValues)) 4 else 2)
        }
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Each new loadingState value recomposes this block, so the indicator shows or hides
            // as the view model switches loading on and off.
            val loadingState = homeViewModel.loadingState.asStateFlow().collectAsStateWithLifecycle(null, composer, 7).value as Boolean
            val refreshState = rememberSwipeRefreshState(loadingState, composer)
            val modifier = Modifier
            // The same Modifier instance goes to both SwipeRefresh and HomeScaffoldContent.
            SwipeRefresh(
                refreshState,
                RefreshHomeAction(homeViewModel),
                modifier,
                true,
                64.dp,
                null,
                null,
                HomeComposables.refreshIndicator,
                false,
                androidx.compose.runtime.internal.composableLambda(
                    composer,
                    1824953989,
                    true,
                    HomeScaffoldContent(
                        modifier,
                        paddingValues,
                        homeViewModel,
                        homeComposableViewModel,
                        navController
                    )
                ),
                composer,
                817917312,
                352
            )
        }
    }
}
