/*
 * Shows a league screen with a header of league times, a tab row and a horizontally paged set of
 * tab screens, but only once both the league and the paged contest list have loaded. LeagueContent
 * starts the load once, then collects two state flows from DalteTiaViewModel while the lifecycle
 * is at least STARTED. Its branches pick between nothing, an error dialog, an empty placeholder or
 * the full layout. One PagerState is shared by the tab row and LeagueTabs, so tapping a tab and
 * swiping move together. LeagueTabs passes the paged contest items to page 0 only.
 */
package app.daltetia

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.ui.widgets.InfoDialog
import com.drabetia.common.model.LeagueResponseModel
import com.drabetia.prod.R
import result.UiState as ViewState
import com.drabetia.tube11.zalronex.ZalroNexViewModel
import com.drabetia.tube11.homescreen.daltetia.DalteTiaViewModel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import androidx.compose.ui.unit.dp
import app.account.formatEndDate
import app.account.formatEndTime
import app.account.formatStartDate
import app.account.formatStartTime
import app.chip.TimeCard as LeagueHeader
import app.chip.TimerCard as ComeBackLater
import app.sysavan.drawMutableTabLayout as TabLayout
import app.dialog.LoaderView
import app.error.ApiException2 as ApiException
import app.theme.ColorTokens.headerColor as HeaderColor
import app.theme.ColorTokens.TextPrimary as PrimaryColor
import app.theme.ColorTokens.TextSecondary as SecondaryColor

@OptIn(ExperimentalPagerApi::class)
@Composable
fun LeagueContent(
    modifier: Modifier = Modifier,
    fullScreenLoader: LoaderView,
    viewModel: DalteTiaViewModel,
    zalroNexViewModel: ZalroNexViewModel? = null,
) {
    // Tab order depends on whether zalroNexViewModel is given, and remember has no key, so
    // the order is fixed for this composition. Page 0 is the only page handed the paged contest
    // list, so that page is MyContest here and Contest otherwise.
    val tabList = remember {
        if (zalroNexViewModel != null) {
            listOf(ContestTab.MyContest, ContestTab.MyTeam, ContestTab.Tube11Stats)
        } else {
            listOf(ContestTab.Contest, ContestTab.MyContest, ContestTab.MyTeam)
        }
    }
    // Keyed on Unit, so this runs once while this call stays in composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        // One state holder per tab
        repeat(tabList.size) { viewModel.ribbonIdentifiers.add(mutableStateOf("")) }
        // Launched in viewModelScope rather than the effect's own scope, so the load is not
        // cancelled when this effect leaves composition.
        viewModel.viewModelScope.launch { viewModel.getContestList() }
    }
    val context = LocalContext.current
    // Below STARTED collection stops, and the last collected value is kept.
    val response = viewModel.leagueState.collectAsStateWithLifecycle(minActiveState = Lifecycle.State.STARTED)
    val response1 =
        viewModel.contestListState.asStateFlow().collectAsStateWithLifecycle(minActiveState = Lifecycle.State.STARTED)
    // This single state drives both the tab row and the pager.
    val pagerState = rememberPagerState(initialPage = 0)
    // Until the contest list is Success, this composable emits nothing, so any loading indicator
    // has to come from elsewhere.
    if (response1.value is ViewState.Success<*>) {
        val responseListLazyPagingItems: LazyPagingItems<ContestModel> =
            (response1.value as ViewState.Success<Flow<PagingData<ContestModel>>>).data.collectAsLazyPagingItems()
        // Branches on the first-page load state, and the else branch is reached only when that
        // load is NotLoading.
        when (responseListLazyPagingItems.loadState.refresh) {
            // Nothing is shown while the first page is loading
            is LoadState.Loading -> {}
            is LoadState.Error -> {
                // Wraps the paging error in ApiException to get a title and a user-facing message
                // for the dialog.
                val apiException =
                    ApiException((responseListLazyPagingItems.loadState.refresh as LoadState.Error).error)
                InfoDialog(
                    title = apiException.title,
                    description = apiException.userMessage,
                    onButtonClick = { if (context is Activity) context.finish() }
                )
            }
            else -> {
                // Both states must be Success before anything is laid out; a league error or
                // loading state shows nothing.
                if (response.value is ViewState.Success<*>) {
                    // Unkeyed remember resolves each tab's title string and ribbon identifier
                    // once, so they stay fixed for this composition. Lookups are by tab index,
                    // matching the order of tabList.
                    val tabLayoutModels = remember {
                        tabList.mapIndexed { index, tab ->
                            Pair(context.getString(tab.titleRes), viewModel.getRibbonIdentifier(index))
                        }
                    }
                    // itemCount counts items loaded so far, so a finished refresh with 0 items
                    // shows the come-back-later placeholder instead of the tabs.
                    if (responseListLazyPagingItems.itemCount > 0) {
                        ConstraintLayout(modifier = modifier.fillMaxSize()) {
                            // Three references stack the header, then the tab row, then the pager
                            // from top to bottom.
                            val (contest, tabs, pager) = createRefs()
                            val league = (response.value as ViewState.Success<LeagueResponseModel>).data
                            LeagueHeader(
                                true,
                                FontWeight.Bold,
                                FontWeight.Bold,
                                16.sp,
                                12.sp,
                                Modifier
                                    .constrainAs(contest) {
                                        // Linking both horizontal sides to the parent centres the
                                        // header.
                                        linkTo(parent.start, parent.end)
                                        top.linkTo(parent.top)
                                    }
                                    .composed {
                                        // An empty clickable with no indication turns the header
                                        // area into a tap target that shows no ripple and does
                                        // nothing itself; tapping the header's own onClick sets
                                        // isBottomSheetVisible to true.
                                        clickable(
                                            interactionSource = remember { MutableInteractionSource() },
                                            indication = null
                                        ) {}
                                    },
                                league.formatStartTime(),
                                league.formatEndTime(),
                                league.started,
                                league.formatStartDate(),
                                league.formatEndDate(),
                                HeaderColor,
                                PrimaryColor,
                                SecondaryColor,
                                SecondaryColor,
                                dimensionResource(R.dimen.dimen_12_dp),
                                dimensionResource(R.dimen.dimen_8_dp),
                                0.3f.dp,
                                false,
                                league.startTime,
                                league.endTime,
                                onClick = { viewModel.isBottomSheetVisible.value = true }
                            )
                            // Receives the same pagerState as the pager and the remembered title
                            // and identifier pairs.
                            TabLayout(
                                pagerState,
                                tabLayoutModels,
                                Modifier.constrainAs(tabs) {
                                    start.linkTo(parent.start)
                                    end.linkTo(parent.end)
                                    // Placed directly under the header.
                                    top.linkTo(contest.bottom)
                                },
                                PrimaryColor,
                                {},
                                false
                            )
                            LeagueTabs(
                                fullScreenLoader,
                                viewModel,
                                zalroNexViewModel,
                                pagerState,
                                Modifier.constrainAs(pager) {
                                    start.linkTo(parent.start)
                                    end.linkTo(parent.end)
                                    top.linkTo(tabs.bottom)
                                    bottom.linkTo(parent.bottom)
                                    // With top and bottom both linked, fillToConstraints gives the
                                    // pager all the height between the tab row and the parent's
                                    // bottom.
                                    height = Dimension.fillToConstraints
                                },
                                tabList,
                                responseListLazyPagingItems,
                            )
                        }
                    } else {
                        // Empty state for a successful load with no contests.
                        ComeBackLater(
                            Modifier.fillMaxSize(),
                            R.drawable.empty_contest,
                            R.string._come_back_later,
                            R.string.space,
                            false
                        )
                    }
                }
            }
        }
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
fun LeagueTabs(
    fullScreenLoader: LoaderView,
    viewModel: DalteTiaViewModel,
    zalroNexViewModel: ZalroNexViewModel? = null,
    pagerState: PagerState,
    modifier: Modifier,
    tabList: List<ContestTab>,
    responseListLazyPagingItems: LazyPagingItems<ContestModel>
) {
    // One page per tab, in tabList order, sharing the caller's pagerState.
    HorizontalPager(
        count = tabList.size,
        modifier = modifier,
        state = pagerState,
    ) {
        // Only page 0 receives the paged contest items; every other page gets null. Each page also
        // gets the ribbon identifier at its own index and the shared pagerState.
        if (it == 0) tabList[it].screenFactory(
            fullScreenLoader, viewModel,
            zalroNexViewModel, viewModel.getRibbonIdentifier(it), responseListLazyPagingItems, pagerState
        )
        else tabList[it].screenFactory(
            fullScreenLoader, viewModel,
            zalroNexViewModel, viewModel.getRibbonIdentifier(it), null, pagerState
        )
    }
}
