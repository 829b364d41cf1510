/*
 * Builds a three-tab history screen: a pill-shaped tab row above a horizontal pager whose pages
 * each show one paged list of leagues. The selected index is kept in the view model's fetch
 * trigger. Tab clicks write it and scroll the pager, and pager moves write it back, so the
 * highlight follows both. Each page starts its own fetch when it enters composition and passes its
 * state to a shared renderer that shows a loader, the list or an empty card. A registered refresh
 * callback reloads only the page currently on screen.
 */
package history.scene

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ScrollableTabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import compat.paging.items
import com.drabetia.common.model.LeagueResponseModel
import com.drabetia.prod.R
import com.drabetia.tube11.history.Tube11HistoryViewModel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import app.chip.TimerCard as LeagueTimerCard
import app.theme.ColorTokens
import app.ui.widgets.AppText
import app.ui.widgets.LoaderWithoutBackground
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import result.UiState

/**
 * The order of these titles is the page index used by the pager, the tab row and the refresh
 * callback, so 0 is upcoming, 1 ongoing and 2 completed.
 */
val tabTitles = listOf(
    "Upcoming", "On Going", "Completed"
)

/**
 * Draws something only when the state is Content, and the list or empty card only after this type
 * has been seen in a refresh Loading state.
 */
@Composable
fun renderHistoryContent(
    state: State<UiState<Flow<PagingData<LeagueResponseModel>>>>,
    modifier: Modifier,
    type: String,
    viewModel: Tube11HistoryViewModel,
    navToOpinions: () -> Unit
) {
    val context = LocalContext.current
    // Any other UiState renders nothing at all from this composable.
    if (state.value is UiState.Content) {
        // The paging flow is collected here, so paging load states drive the branches below.
        val lazyItems = (state.value as UiState.Content<Flow<PagingData<LeagueResponseModel>>>).data
            .collectAsLazyPagingItems()
        when (lazyItems.loadState.refresh) {
            is LoadState.Loading -> {
                LoaderWithoutBackground()
                // Written during composition and keyed by type, so the flag survives
                // recompositions and marks that this tab has begun a load.
                viewModel.pageStatus[type] = true
            }
            // Nothing is shown while the refresh has failed
            is LoadState.Error -> {}
            else -> {
                // Stops the empty card from appearing for a zero item count before any load was
                // observed, and nothing is shown until then.
                if (viewModel.pageStatus[type] == true) {
                    if (lazyItems.itemCount > 0) {
                        LazyColumn(
                            modifier = modifier
                                .fillMaxWidth()
                                .fillMaxHeight()
                                .padding(horizontal = 16.dp)
                        ) {
                            items(lazyItems) {
                                // A fresh LeagueItemsContent is built for each item with this
                                // tab's type and invoked on that item.
                                with(LeagueItemsContent(type, context)) { invoke(it) }
                            }
                        }
                    } else {
                        // Reached when a refresh finished with zero items, and its button leads to
                        // the opinions screen.
                        LeagueTimerCard(
                            modifier = Modifier.fillMaxSize(),
                            iconId = R.drawable.ic_contest_time_skeleton,
                            text = R.string._no_contest_added,
                            buttonText = R.string._view_upcoming_contest,
                            showButton = true,
                            onClick = { navToOpinions() }
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun renderHistoryTabs(modifier: Modifier, viewModel: Tube11HistoryViewModel, onTabClicked: (index: Int) -> Unit) {
    // Reading the trigger through collectAsState recomposes the tabs whenever the selected index
    // changes.
    val fetchTrigger = viewModel.fetchTriggerFlow.collectAsState().value
    val configuration = LocalConfiguration.current
    // The 32 subtracted matches the 16 dp padding on each side, so a 360 dp screen leaves 328 dp.
    val screenWidth = configuration.screenWidthDp - 32
    // Divides by the title count, capped at 3: with three titles 328 / 3 gives 109 dp per tab, and
    // integer division drops the remainder.
    val tabWidth = screenWidth.div(if (tabTitles.size < 3) tabTitles.size else 3)

    // Indicator and divider are empty, so the selected tab shows only through its own background
    // and text style.
    ScrollableTabRow(
        selectedTabIndex = fetchTrigger,
        modifier = modifier
            .padding(horizontal = 16.dp)
            .height(32.dp)
            .clip(CircleShape),
        backgroundColor = ColorTokens.TabRowBackground,
        edgePadding = 0.dp,
        indicator = {},
        divider = {}
    ) {
        // Each tab reads fetchTrigger to pick a white bold label on the selected colour or a plain
        // label on a transparent background.
        tabTitles.forEachIndexed { index, title ->
            Box(
                modifier = Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {
                            viewModel.fetchTrigger.value = index
                            onTabClicked(index)
                        }
                    )
                    .background(
                        color = if (index == fetchTrigger) ColorTokens.SelectedTab else Color.Transparent,
                        shape = CircleShape
                    )
                    .fillMaxHeight(0.9f)
                    .padding(start = 1.dp)
            ) {
                // The fixed width makes every label the same size, so three tabs fill the row.
                AppText(
                    text = title,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .width(tabWidth.dp),
                    color = if (index == fetchTrigger) Color.White else ColorTokens.UnselectedTabText,
                    fontSize = 16.sp,
                    fontWeight = if (index == fetchTrigger) FontWeight.Bold else FontWeight.Normal,
                    textAlign = TextAlign.Center
                )
            }

        }
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
fun renderHistoryScreen(
    historyRefresh: SessionApi,
    navToOpinions: () -> Unit
) {
    val viewModel: Tube11HistoryViewModel = hiltViewModel()
    val pagerState = rememberPagerState()

    // The callback reads the pager at refresh time, so only the visible page is reloaded.
    historyRefresh.register(object : RemoteEndpointStrategy {
        override fun onRefresh() {
            when (pagerState.currentPage) {
                0 -> {
                    // An Empty state is left untouched. Otherwise the state is set to Loading
                    // before the fetch is started.
                    if (viewModel.upcomingState.value !is UiState.Empty<*>) {
                        viewModel.upcomingState.value = UiState.Loading()
                        viewModel.fetchUpcomingItems()
                    }
                }
                1 -> {
                    if (viewModel.ongoingState.value !is UiState.Empty<*>) {
                        viewModel.ongoingState.value = UiState.Loading()
                        viewModel.fetchOngoingItems()
                    }
                }
                2 -> {
                    if (viewModel.completedState.value !is UiState.Empty<*>) {
                        viewModel.completedState.value = UiState.Loading()
                        viewModel.fetchCompletedItems()
                    }
                }
            }
        }
    })

    // Keyed on the current page, so a swipe updates the selected tab just as a click does.
    LaunchedEffect(pagerState.currentPage) {
        viewModel.fetchTrigger.value = pagerState.currentPage
    }

    val scope = rememberCoroutineScope()
    Column(modifier = Modifier.background(ColorTokens.ScreenBackground)) {
        Spacer(modifier = Modifier.height(16.dp))
        renderHistoryTabs(
            modifier = Modifier
                .padding(top = 8.dp),
            viewModel = viewModel,
            onTabClicked = { index ->
                scope.launch {
                    // Jumps straight to the page with no animation, and the effect above then
                    // writes the same index again.
                    pagerState.scrollToPage(index)
                }
            })
        Spacer(modifier = Modifier.height(16.dp))
        // The count of 3 must match tabTitles and the three branches below, or pages would be left
        // blank or tabs would have no page.
        HorizontalPager(
            count = 3,
            state = pagerState,
            modifier = Modifier.weight(1f),
        ) { page ->
            // The content follows the page being laid out
            when (page) {
                0 -> renderUpcomingHistory(viewModel, Modifier.weight(1f), navToOpinions)
                1 -> renderOngoingHistory(viewModel, Modifier.weight(1f), navToOpinions)
                2 -> renderCompletedHistory(viewModel, Modifier.weight(1f), navToOpinions)
            }
        }
    }
}

@Composable
fun renderCompletedHistory(model: Tube11HistoryViewModel, modifier: Modifier, navToOpinions: () -> Unit) {
    val type = "COMPLETED"
    // With a constant key this fetch runs once each time the page enters composition, not on every
    // recomposition.
    LaunchedEffect(type) {
        model.fetchCompletedItems()
    }
    // The type string is also the key in pageStatus, so each tab keeps its own loaded flag.
    renderHistoryContent(model.completedFlow.collectAsState(), modifier, type, model, navToOpinions)
}

@Composable
fun renderOngoingHistory(model: Tube11HistoryViewModel, modifier: Modifier, navToOpinions: () -> Unit) {
    val type = "ONGOING"
    // Same pattern as the completed page, with ONGOING as its pageStatus key.
    LaunchedEffect(type) {
        model.fetchOngoingItems()
    }
    renderHistoryContent(model.ongoingFlow.collectAsState(), modifier, type, model, navToOpinions)
}

@Composable
fun renderUpcomingHistory(model: Tube11HistoryViewModel, modifier: Modifier, navToOpinions: () -> Unit) {
    val type = "UPCOMING"
    // Same pattern again, and this page is the pager's first page.
    LaunchedEffect(type) {
        model.fetchUpcomingItems()
    }
    renderHistoryContent(model.upcomingFlow.collectAsState(), modifier, type, model, navToOpinions)
}
