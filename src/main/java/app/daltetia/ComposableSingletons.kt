/*
 * Four composable lambdas share one six-parameter signature, ContestContent, so a caller can hold
 * any of them and invoke it with the same argument list. Each lambda forwards only the arguments
 * its target screen takes and discards the rest with underscores. The targets take those arguments
 * in their own order, not in the signature's order.
 */
package app.daltetia

import androidx.compose.runtime.Composable
import app.contest3.StatsTabScreen
import app.dialog.LoaderView
import app.myteam.ShowDalteTiaWithLoader
import app.myteam.MyContestTab
import app.myteam.MyTeamTab
import androidx.paging.compose.LazyPagingItems
import com.google.accompanist.pager.PagerState as LazyGridState
import com.drabetia.tube11.zalronex.ZalroNexViewModel
import com.drabetia.tube11.homescreen.daltetia.DalteTiaViewModel
import androidx.compose.runtime.MutableState

object ComposableSingletons {
    /**
     * Only this lambda forwards the paging items, which the signature allows to be null, to
     * ShowDalteTiaWithLoader.
     */
    val contestLoaderContent: ContestContent = { fullScreenLoader, dalteTiaViewModel, _, mutableState, contestItems, pagerState ->
        ShowDalteTiaWithLoader(
            fullScreenLoader,
            mutableState,
            dalteTiaViewModel,
            contestItems,
            pagerState
        )
    }

    val contestPagerContent: ContestContent = { _, dalteTiaViewModel, _, mutableState, _, pagerState ->
        MyContestTab(
            dalteTiaViewModel,
            mutableState,
            pagerState
        )
    }

    val contestScreenContent: ContestContent = { fullScreenLoader, dalteTiaViewModel, _, mutableState, _, pagerState ->
        MyTeamTab(
            dalteTiaViewModel,
            fullScreenLoader,
            mutableState,
            pagerState
        )
    }

    /**
     * Only the nullable ZalroNexViewModel is used here, so StatsTabScreen receives null whenever
     * the caller passes none.
     */
    val contestFooterContent: ContestContent = { _, _, zalroNexViewModel, _, _, _ ->
        StatsTabScreen(zalroNexViewModel)
    }
}

/**
 * The last parameter is accompanist's PagerState, imported under the alias LazyGridState.
 */
typealias ContestContent = @Composable (
    LoaderView,
    DalteTiaViewModel,
    ZalroNexViewModel?,
    MutableState<String>,
    LazyPagingItems<ContestModel>?,
    LazyGridState
) -> Unit
