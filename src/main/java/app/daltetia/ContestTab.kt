/*
 * Defines the tabs of the league contest screen as a sealed class whose objects each pair a string
 * resource title with a composable factory. Every factory takes the same six arguments: a loader,
 * two view models (the second nullable), a shared mutable selection string, optional paged
 * contests and the pager state. It forwards them unchanged to one ComposableSingletons function,
 * so a caller can render any tab through screenFactory without knowing which tab it holds.
 */
package app.daltetia

import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import com.drabetia.prod.R
import com.drabetia.tube11.zalronex.ZalroNexViewModel
import com.drabetia.tube11.homescreen.daltetia.DalteTiaViewModel
import androidx.compose.runtime.MutableState
import com.google.accompanist.pager.PagerState
import app.dialog.LoaderView

/** Tabs of the league contest screen, each with its title and the content it shows. */
sealed class ContestTab(
    @JvmField
    val titleRes: Int,
    @JvmField
    val screenFactory: @Composable (LoaderView, DalteTiaViewModel, ZalroNexViewModel?, MutableState<String>, LazyPagingItems<ContestModel>?, PagerState) -> Unit
) {
    /**
     * Each tab names a different ComposableSingletons function, so changing what a tab shows means
     * changing only its lambda.
     */
    object Contest : ContestTab(
        R.string._contest,
        { controller, dalteTiaViewModel, zalroNexViewModel, selection, contests, screenState ->
            ComposableSingletons.contestLoaderContent(controller, dalteTiaViewModel, zalroNexViewModel, selection, contests, screenState)
        }
    )

    object MyContest : ContestTab(
        R.string._my_contest,
        { controller, dalteTiaViewModel, zalroNexViewModel, selection, contests, screenState ->
            ComposableSingletons.contestPagerContent(controller, dalteTiaViewModel, zalroNexViewModel, selection, contests, screenState)
        }
    )

    object MyTeam : ContestTab(
        R.string._my_team,
        { controller, dalteTiaViewModel, zalroNexViewModel, selection, contests, screenState ->
            ComposableSingletons.contestScreenContent(controller, dalteTiaViewModel, zalroNexViewModel, selection, contests, screenState)
        }
    )

    object Tube11Stats : ContestTab(
        R.string._tube_11_stats,
        { controller, dalteTiaViewModel, zalroNexViewModel, selection, contests, screenState ->
            ComposableSingletons.contestFooterContent(controller, dalteTiaViewModel, zalroNexViewModel, selection, contests, screenState)
        }
    )
}
