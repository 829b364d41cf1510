/*
 * Renders the contest screen for one league from a Hilt-provided ZalroNexViewModel. ZalroNexScene
 * starts the contest fetch, then switches on the view model's state flow between a loader, an
 * error screen and the loaded contest. The loaded contest shows a toolbar and a time card, a join
 * panel only before the league starts, and a tab row driving a pager whose pages
 * PagerActionsLambda builds. StatsTab and LeaderboardTab each read a paging flow held in the view
 * model, render by its refresh load state and use ErrorContent as their retry view. The contest
 * and stats loaders fetch only when their state is neither Loading nor Content, so a screen that
 * re-enters composition reuses loaded data.
 */
package app.contest3

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.Button
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import compat.paging.items
import app.chip.TopAppBar as AppToolbar
import app.contest3.ContestHeaderContent
import com.drabetia.prod.R
import com.drabetia.tube11.zalronex.ZalroNexViewModel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.ui.widgets.NetworkImage as RemoteImage
import result.UiState as ViewState
import app.account.DateFormatter
import app.theme.ColorTokens.Accent as AccentColor
import app.theme.AppTheme
import app.theme.ColorTokens.background as BackgroundColor
import app.theme.ColorTokens.DividerColor as DividerColor
import app.theme.ColorTokens.highlightBackground as HighlightColor
import app.theme.ColorTokens.TextPrimary as TextPrimary
import app.theme.ColorTokens.TextSecondary as TextSecondary
import app.theme.ColorTokens.Title as TextTitle
import app.error.UiError
import app.ui.widgets.AppCard
import app.ui.widgets.AppText
import app.ui.widgets.ErrorScreen
import app.ui.widgets.formatCount
import app.ui.widgets.formatAmount as formatDecimal
import app.sysavan.drawScrollableTabRow as StartedContestTabRow
import app.sysavan.drawFixedTabRow as UpcomingContestTabRow
import app.contest.model.ZalroNexModel
import app.contest.model.ContestStatsModel
import app.contest.model.ContestTournamentItem
import app.chip.TimeCard
import app.ui.widgets.FullScreenLoader as ZalroNexLoader
import androidx.compose.material.LinearProgressIndicator

/**
 * Maps inline-content ids to 20sp square icons centered on the text line; a Text given this map as
 * inlineContent draws the matching image wherever its annotated text names one of these ids. The
 * images carry no content description, so accessibility services skip them.
 */
val placeholderImages: Map<String, InlineTextContent> = mapOf(
    "prize_pool_image" to InlineTextContent(
        Placeholder(20.sp, 20.sp, PlaceholderVerticalAlign.TextCenter)
    ) {
        Image(painter = painterResource(R.drawable.ic_prize_pool), contentDescription = null)
    },
    "first_place_image" to InlineTextContent(
        Placeholder(20.sp, 20.sp, PlaceholderVerticalAlign.TextCenter)
    ) {
        Image(painter = painterResource(R.drawable.ic_first_place), contentDescription = null)
    },
    "users_image" to InlineTextContent(
        Placeholder(20.sp, 20.sp, PlaceholderVerticalAlign.TextCenter)
    ) {
        Image(painter = painterResource(R.drawable.ic_users), contentDescription = null)
    },
    "guaranteed_image" to InlineTextContent(
        Placeholder(20.sp, 20.sp, PlaceholderVerticalAlign.TextCenter)
    ) {
        Image(painter = painterResource(R.drawable.ic_guaranteed), contentDescription = null)
    }
)

/**
 * The opt-in is needed because the accompanist HorizontalPager and rememberPagerState used below
 * are marked experimental.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun ZalroNexScene(
    model: ZalroNexViewModel = hiltViewModel(),
) {
    val ctx = LocalContext.current
    // The cast requires an Activity as the local context and throws ClassCastException for any
    // other Context; the reference is used to finish the activity from the error screen.
    val t11Navigator = (ctx as Activity)

    // The constant key runs this effect once each time the scene enters composition. Setting
    // Loading before launching means a later entry sees Loading and skips, while Error or any
    // other state starts a fresh fetch. The fetch runs in viewModelScope, so it keeps going if the
    // scene leaves composition before it completes.
    LaunchedEffect("ZalroNexScene") {
        if (model.zalroNexState.value !is ViewState.Loading &&
            model.zalroNexState.value !is ViewState.Content) {
            model.zalroNexState.value = ViewState.Loading()
            model.viewModelScope.launch {
                model.fetchZalroNex()
            }
        }
    }

    AppTheme {
        // Rendering follows this lifecycle-aware collection, which stops collecting while the
        // lifecycle is below STARTED.
        val contestState = model.zalroNexStateFlow.collectAsStateWithLifecycle()

        when (contestState.value) {
            is ViewState.Loading -> {
                ZalroNexLoader()
            }
            is ViewState.Content -> {
                Column(Modifier.fillMaxSize()) {
                    // The same Activity cast rule applies here; the toolbar's back action finishes
                    // this activity.
                    val activity = LocalContext.current as Activity
                    AppToolbar(
                        title = stringResource(R.string._tube_11),
                        modifier = Modifier,
                        onBackPressed = { activity.finish() },
                        onHelp = OpenHelpAction(activity),
                    )

                    if (contestState.value is ViewState.Content) {
                        // The type argument is unchecked at runtime. The Content payload must be a
                        // ZalroNexModel, or the field reads below fail.
                        val data = (contestState.value as ViewState.Content<ZalroNexModel>).data
                        // The date and time strings shown in the time card are all derived from
                        // this one league object.
                        val leagueInfo = data.getLeague()
                        val startDate = DateFormatter.formatStartDate(leagueInfo)
                        val endDate = DateFormatter.formatEndDate(leagueInfo)
                        val startTime = DateFormatter.formatStartTime(leagueInfo)
                        val endTime = DateFormatter.formatEndTime(leagueInfo)

                        // The arguments are positional, so their order must match TimeCard's
                        // parameter list. The last two strings are the raw league start and end
                        // times with every 'T' replaced by a space, so a date-T-time value reads
                        // as date, space, time.
                        TimeCard(
                            true,
                            FontWeight.Medium,
                            FontWeight.Medium,
                            16.sp,
                            12.sp,
                            Modifier,
                            startTime,
                            endTime,
                            leagueInfo.started,
                            startDate,
                            endDate,
                            TextPrimary,
                            Color.White,
                            AccentColor,
                            AccentColor,
                            16.dp,
                            10.dp,
                            0.3f.dp,
                            false,
                            leagueInfo.startTime.replace("T", " "),
                            leagueInfo.endTime.replace("T", " "),
                            onClick = {},
                        )

                        // Before the league starts, a 1dp divider and the join panel are drawn;
                        // once it has started, neither is.
                        if (!leagueInfo.started) {
                            Surface(color = DividerColor) {
                                Spacer(Modifier.fillMaxWidth().height(1.dp))
                            }
                            // Spot counts arrive as strings and are parsed here, so a non-numeric
                            // value throws NumberFormatException. With total "120" and occupied
                            // "30", progress is 30/120 = 0.25 and labelOne is "90". A total of "0"
                            // forces progress to 0 instead of dividing by zero. The entry fee is
                            // passed twice, as labelThree and labelSeven, and isGuaranteed is the
                            // inverse of isFlexible.
                            ContestInfoPanel(
                                modifier = Modifier,
                                title = data.getName(),
                                progress = if (data.getTotalSpots().toFloat() == 0f) 0f else data.getOccupiedSpots().toFloat() / data.getTotalSpots().toFloat(),
                                labelOne = (data.getTotalSpots().toInt() - data.getOccupiedSpots().toInt()).toString(),
                                labelTwo = data.getTotalSpots(),
                                labelThree = data.getEntryFee(),
                                labelFour = formatDecimal(data.getPrizePool(), 2),
                                labelFive = data.getOccupiedSpots(),
                                labelSix = data.getWinningPrize(),
                                isGuaranteed = !data.isFlexible(),
                                labelSeven = data.getEntryFee(),
                                viewModel = model,
                                footer = data.getId(),
                            )
                        }

                        // The pager opens on the first tab. Its state is remembered across
                        // recompositions and shared by the tab row and the pager, so both show the
                        // same selection.
                        val pagerState = rememberPagerState(initialPage = 0)
                        // A started league gets four tabs, leaderboard first and stats last;
                        // otherwise there are three, lobby first. A given page index therefore
                        // means a different tab in the two cases.
                        val tabNames = if (leagueInfo.started) {
                            listOf(
                                stringResource(R.string._tube_11_leaderboard),
                                stringResource(R.string._tube_11_winnings),
                                stringResource(R.string._tube_11_rules),
                                stringResource(R.string._tube_11_stats),
                            )
                        } else {
                            listOf(
                                stringResource(R.string._tube_11_contest_lobby),
                                stringResource(R.string._tube_11_winnings),
                                stringResource(R.string._tube_11_rules),
                            )
                        }
                        // The four-tab case uses the scrollable row and the three-tab case the
                        // fixed row; both receive pagerState and an empty click callback.
                        if (leagueInfo.started) {
                            StartedContestTabRow(pagerState, tabNames, Modifier.fillMaxWidth(), Color.White, {})
                        } else {
                            UpcomingContestTabRow(pagerState, tabNames, Modifier.fillMaxWidth(), Color.White, {})
                        }
                        // The page count is taken from tabNames, so it always matches the tab row.
                        // User swiping is off, so the page changes only through pagerState. Each
                        // page is built by invoking PagerActionsLambda with the pager scope and
                        // the page index.
                        HorizontalPager(
                            count = tabNames.size,
                            modifier = Modifier,
                            state = pagerState,
                            verticalAlignment = Alignment.Top,
                            userScrollEnabled = false,
                            content = { PagerActionsLambda(pagerState, model, data, leagueInfo, activity).invoke(this, it) },
                        )
                    }
                }
            }
            is ViewState.Error -> {
                // The cast names ZalroNexModel only to reach the error field. UiError turns it
                // into the title and message shown, and the button finishes the activity.
                val error = UiError((contestState.value as ViewState.Error<ZalroNexModel>).error)
                ErrorScreen(
                    error.errorTitle,
                    error.errorMessage,
                    onButtonClick = { t11Navigator.finish() },
                )
            }
            else -> {}
        }
    }
}

/**
 * Entry point for the stats page: a null view model throws IllegalStateException instead of
 * rendering, and the stats are always fetched with isStarted set to false.
 */
@Composable
fun StatsTabScreen(model: ZalroNexViewModel?) {
    if (model != null) {
        StatsTab(
            isStarted = false,
            modifier = Modifier,
            model = model
        )
    } else {
        throw IllegalStateException("View Model shouldn't be null.")
    }
}

@Composable
fun StatsTab(isStarted: Boolean, modifier: Modifier, model: ZalroNexViewModel) {
    // This uses the same guard as the scene loader. It fetches only when stats are neither Loading
    // nor Content, marks Loading first so another entry skips, and launches in viewModelScope so
    // the request outlives this composable.
    LaunchedEffect("StatsTab") {
        if (model.statsState.value !is ViewState.Loading &&
            model.statsState.value !is ViewState.Content) {
            model.statsState.value = ViewState.Loading()
            model.viewModelScope.launch {
                model.fetchStats(isStarted)
            }
        }
    }
    val state = model.statsStateFlow.collectAsStateWithLifecycle()
    // Only Content renders anything. While the state is Loading, Error or anything else, this tab
    // stays blank; the full-screen loader below reflects only the paging refresh.
    if (state.value is ViewState.Content) {
        // The Content payload is a Flow of PagingData, and its type argument is unchecked at
        // runtime. collectAsLazyPagingItems turns it into items that load further pages as the
        // list scrolls.
        val stats = (state.value as ViewState.Content<Flow<PagingData<ContestStatsModel>>>).data
            .collectAsLazyPagingItems()
        // The refresh state covers the first load and any reload. Loading shows the full-screen
        // loader. An error shows ErrorContent, whose retry asks the paging items to repeat the
        // failed load. Any other state shows the header and list.
        when (stats.loadState.refresh) {
            is LoadState.Loading -> {
                ZalroNexLoader()
            }
            is LoadState.Error -> {
                val error = stats.loadState.refresh as LoadState.Error
                ErrorContent(
                    modifier = modifier,
                    error = UiError(error.error),
                    onRetry = { stats.retry() }
                )
            }
            else -> {
                Column(modifier.background(BackgroundColor)) {
                    Row(modifier = Modifier.padding(vertical = 16.dp)) {
                        Spacer(Modifier.width(16.dp))
                        AppText(
                            text = stringResource(R.string._select),
                            modifier = Modifier.padding(start = 8.dp),
                            color = TextPrimary,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                        // After the fixed spacer and the select label, the weights split the
                        // remaining width 0.55 to 0.45, placing the views and points labels in the
                        // right part of the row.
                        Spacer(Modifier.weight(0.55f))
                        Row(modifier = Modifier.weight(0.45f)) {
                            AppText(
                                text = stringResource(R.string._views),
                                modifier = Modifier.padding(start = 0.dp),
                                color = TextPrimary,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.SemiBold,
                            )
                            Spacer(Modifier.weight(1f))
                            AppText(
                                text = stringResource(R.string._points),
                                modifier = Modifier.padding(end = 16.dp),
                                color = TextPrimary,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.SemiBold,
                            )
                        }
                    }
                    LazyColumn(modifier = Modifier.fillMaxWidth()) {
                        // Null entries are skipped, so each non-null item becomes one
                        // TournamentItemCard.
                        items(stats) { item ->
                            if (item != null) {
                                TournamentItemCard(item)
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun ErrorContent(modifier: Modifier, error: UiError, onRetry: () -> Unit) {
    // The weighted spacers above and below take equal shares of the free height, centering the
    // texts and button vertically when the column's height is bounded.
    Column(modifier = modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(modifier = Modifier.weight(1f))
        AppText(
            text = stringResource(R.string._oops),
            color = TextTitle,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
        )
        AppText(
            text = stringResource(R.string._failed_to_load_this_page),
            color = TextSecondary,
            fontSize = 14.sp,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Keying remember on onRetry keeps one click lambda across recompositions and builds a new
        // one only when onRetry changes.
        val onClick = remember(onRetry) { { onRetry() } }
        Button(onClick = onClick) {
            Text("Retry")
        }
        Spacer(modifier = Modifier.weight(1f))
    }
}

/**
 * The join panel shown before the league starts: the title, the footer id, fill progress and spot
 * counts, then the area drawn by ZalroNexScreen.
 */
@Composable
fun ContestInfoPanel(
    modifier: Modifier,
    title: String,
    progress: Float,
    labelOne: String,
    labelTwo: String,
    labelThree: String,
    labelFour: String,
    labelFive: String,
    labelSix: String,
    isGuaranteed: Boolean,
    labelSeven: String,
    viewModel: ZalroNexViewModel,
    footer: String
) {
    val ctx = LocalContext.current
    val t11Navigator = (ctx as Activity)
    // A RESULT_OK from the launched activity recreates the host activity, rebuilding this screen
    // from scratch; other result codes leave it as it is. The launcher is handed to ZalroNexScreen
    // below.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            t11Navigator.recreate()
        }
    }

    Surface(modifier = modifier.fillMaxWidth(), color = Color.White) {
        Column {
            AppText(text = title)
            AppText(text = footer)
            LinearProgressIndicator(progress = progress, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp))
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                // labelOne is formatted into the spots-left string resource, and the total count
                // is concatenated in front of the spots string.
                AppText(text = stringResource(R.string._spots_left, labelOne), modifier = Modifier.weight(1f))
                AppText(text = labelTwo + stringResource(R.string._spots))
            }
            // The prize pool and the join button, from the loaded contest.
            val contest = (viewModel.zalroNexState.value as? ViewState.Content<ZalroNexModel>)?.data
            // This reads zalroNexState directly rather than the collected flow. If the state is
            // not Content, the safe cast yields null and ZalroNexScreen is not drawn.
            if (contest != null) {
                ZalroNexScreen(
                    contest.getPrizePool(),
                    contest.getUsablePromo(),
                    contest.getDiscountedEntryFee(),
                    viewModel,
                    t11Navigator,
                    labelThree,
                    launcher,
                    labelSeven,
                )
            }
        }
    }
}

@Composable
fun TopRanksHeader(
    topThreeTeams: List<ContestTournamentItem>,
    teamNameClick: (String) -> Unit
) {
    // The list must hold at least three teams. Indexes 0 to 2 are taken as ranks 1 to 3, and a
    // shorter list throws IndexOutOfBoundsException.
    val rank1 = topThreeTeams[0]
    val rank2 = topThreeTeams[1]
    val rank3 = topThreeTeams[2]

    Column {
        // animateContentSize animates the header's size whenever its content changes height.
        Box(
            modifier = Modifier.wrapContentHeight().animateContentSize(),
            contentAlignment = Alignment.TopCenter
        ) {
            // The background is drawn first, filling the box and cropped to it, so the podium
            // layers on top.
            Image(
                painter = painterResource(R.drawable.bcg_leaderboard_top_ranks),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // Podium layout: rank 1 is centered at the top, rank 2 sits to its left and rank 3 to
            // its right, each a step lower.
            ConstraintLayout(modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
                // PrizeRankingContent receives this ConstraintLayout scope to place the three
                // entries. Its first callback is empty, and its second reports a tapped entry's
                // teamId through teamNameClick.
                PrizeRankingContent(this, {}, { teamNameClick(it.teamId) }, rank1, rank2, rank3)
            }
        }
    }
}

/** Below the podium: nothing in the tree says more of it than its name, so a plain divider. */
internal val TopTeamsFooterLambda: @Composable LazyItemScope.() -> Unit = {
    Surface(color = DividerColor) {
        // Surface paints the full-width, 1dp-high spacer in the divider color.
        Spacer(Modifier.fillMaxWidth().height(1.dp))
    }
}

/**
 * A team's row; static rows (the user's own teams) draw a divider below, paged rows do not.
 */
@Composable
fun SelectableCard(item: ContestTournamentItem, shouldDivide: Boolean, onCardClick: (String) -> Unit) {
    AppCard(
        Modifier
            .clickable(onClick = remember(onCardClick, item) { { onCardClick(item.teamId) } })
            .animateContentSize()
            .padding(horizontal = 16.dp),
        8.dp,
        16.dp,
        border = BorderStroke(2.dp, BackgroundColor),
    ) {
        Column {
            // A null name shows as empty text.
            AppText(text = item.name.orEmpty())
            AppText(text = item.teamName)
        }
    }
    if (shouldDivide) {
        Surface(color = DividerColor) {
            Spacer(Modifier.fillMaxWidth().height(1.dp))
        }
    }
}

@Composable
fun LeaderboardTab(modifier: Modifier, viewModel: ZalroNexViewModel, createTeamClickHandler: (String) -> Unit) {
    LaunchedEffect("LeaderboardTab") {
        // Unlike the contest and stats loaders, there is no state guard: every entry into
        // composition calls fetchTournament again. It is a plain call, so the retry callback below
        // can call it too.
        viewModel.fetchTournament()
    }
    val state = viewModel.tournamentStateFlow.collectAsStateWithLifecycle()
    if (state.value is ViewState.Content) {
        val tournaments = (state.value as ViewState.Content<Flow<PagingData<ContestTournamentItem>>>).data
            .collectAsLazyPagingItems()
        // The refresh handling matches StatsTab, except that retry calls fetchTournament rather
        // than retrying the paging items, so recovery goes through the view model instead of the
        // failed paging load.
        when (tournaments.loadState.refresh) {
            is LoadState.Loading -> {
                ZalroNexLoader()
            }
            is LoadState.Error -> {
                val error = tournaments.loadState.refresh as LoadState.Error
                ErrorContent(
                    modifier = modifier,
                    error = UiError(error.error),
                    onRetry = {
                        viewModel.fetchTournament()
                    }
                )
            }
            else -> {
                // The podium once the league has started, then the user's own teams, then every
                // team by rank.
                LazyColumn(
                    modifier = modifier.fillMaxWidth(),
                    content = ZalroNexLazyColumnLambda(viewModel, tournaments, createTeamClickHandler),
                )
            }
        }
    }
}

@Composable
fun WinningsTab(modifier: Modifier, map: Map<String, Any>) {
    // Values are turned into strings with toString before listing, so 5000 becomes "5000" and 12.5
    // becomes "12.5"; keys pass through unchanged.
    LazyColumn(
        modifier = modifier
            .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 8.dp)
            .animateContentSize(),
        // A header, then each rank with its winning amount, in the map's iteration order.
        content = RankEntriesList(map.mapValues { it.value.toString() }),
    )
}

@Composable
fun TournamentItemCard(item: ContestStatsModel) {
    // Selected items get the highlight background and all others white.
    val background = if (item.isSelected()) HighlightColor else Color.White
    Column(modifier = Modifier.background(background)) {
        Spacer(Modifier.height(12.dp))
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Spacer(Modifier.width(16.dp))
            // The thumbnail is clipped to a 48dp circle and cropped to fill it.
            RemoteImage(
                item.getThumbnail(),
                Modifier.size(48.dp).clip(CircleShape),
                contentScale = ContentScale.Crop,
            )
            // After the fixed spacer and image, title and creator take 0.6 of the remaining width
            // and the views and points row takes 0.4. The 32dp end padding keeps long titles clear
            // of the counts.
            Column(modifier = Modifier.weight(0.6f).padding(end = 32.dp)) {
                AppText(
                    text = item.getTitle(),
                    modifier = Modifier.padding(top = 0.dp).padding(start = 8.dp),
                    color = TextPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                AppText(
                    text = item.getCreator(),
                    modifier = Modifier.padding(top = 6.dp).padding(start = 8.dp),
                    color = TextSecondary,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
            Row(modifier = Modifier.weight(0.4f)) {
                // The views count goes through formatCount and is uppercased, so any letters it
                // returns show as capitals.
                AppText(
                    text = formatCount(item.getViews()).uppercase(),
                    modifier = Modifier,
                    color = TextSecondary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                )
                Spacer(Modifier.weight(1f))
                AppText(
                    text = item.getPoints(),
                    modifier = Modifier,
                    color = TextSecondary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                )
                Spacer(Modifier.width(32.dp))
            }
        }
        Spacer(Modifier.height(12.dp))
    }
}
