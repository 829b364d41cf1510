/*
 * Builds the tournament leaderboard screen in Jetpack Compose: a top bar, then a three-tab pager
 * showing a paged ranking list, a rewards table and a rules list. LeaderboardScaffold runs a
 * one-time effect that copies its navigation arguments and the tournament metadata into the
 * LeaderBoardViewModel. The composables below read those values from the view model through their
 * hiltViewModel defaults. LeaderboardPage draws nothing until selectedPeriod has been filled, and
 * LeaderboardPager uses selectedPosition as its starting tab. The rewards get their medal
 * drawables in that effect too, so WinningsList can choose between an image and the plain rank
 * text.
 */
package app.leaderboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.compose.collectAsLazyPagingItems
import app.analytics2.trackEvent
import com.drabetia.prod.R
import result.UiState as ViewState
import com.drabetia.uitournamentscene.remote.data.LeaderBoardItem
import com.drabetia.uitournamentscene.remote.data.TournamentMetaData
import com.drabetia.uitournamentscene.remote.data.TournamentRewards
import com.drabetia.uitournamentscene.ui.leaderboard.LeaderBoardViewModel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import app.ui.widgets.AppText as AppAnnotatedText
import app.ui.widgets.AppCard
import app.ui.widgets.AppText
import app.ui.widgets.DashedDivider
import app.ui.widgets.FullScreenLoader as LoadingIndicator
import app.ui.widgets.formatAmount as formatDecimal
import app.text.formatNumber
import java.util.HashMap
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.theme.ColorTokens.background as ColorBackground
import app.theme.ColorTokens.Border as ColorBorder
import app.theme.ColorTokens.highlight as ColorHighlight
import app.theme.ColorTokens.Primary as ColorPrimary
import app.theme.ColorTokens.tabUnselected as ColorTabUnselected
import app.theme.ColorTokens.textPrimary as ColorTextDark
import app.theme.ColorTokens.textSecondary as ColorTextSecondary

/**
 * Draws the tab strip for a pager. The selected tab and the indicator follow
 * pagerState.currentPage, and tapping a tab animates the pager to the page with that same index,
 * so tab order has to match page order.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun TabRowSection(
        tabs: List<String>,
        pagerState: PagerState,
) {
    // animateScrollToPage is a suspend function and clickable's callback is not, so the tap
    // launches it in a scope tied to this composable.
    val scope = rememberCoroutineScope()
    // The indicator looks up tabPositions by the current page, so tabs must hold at least as many
    // entries as the pager has pages, or that lookup goes out of range. The bar is 3dp tall and
    // inset 9dp on each side, and the empty divider slot removes the default line under the row.
    TabRow(
            selectedTabIndex = pagerState.currentPage,
            backgroundColor = ColorPrimary,
            contentColor = Color.White,
            indicator = { tabPositions ->
                Box(
                        Modifier
                            .tabIndicatorOffset(tabPositions[pagerState.currentPage])
                            .height(3.dp)
                            .padding(start = 9.dp, end = 9.dp, bottom = 1.dp)
                            .background(Color.White)
                )
            },
            divider = {}
    ) {
        // Each title's index is the page it scrolls to, and the same index decides the white
        // SemiBold or the unselected Medium styling.
        tabs.forEachIndexed { index, title ->
            val selected = pagerState.currentPage == index
            Column(
                    modifier = Modifier
                        .height(49.dp)
                        .fillMaxWidth()
                        .clickable { scope.launch { pagerState.animateScrollToPage(index) } },
                    verticalArrangement = Arrangement.Center
            ) {
                Text(
                        text = title,
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        color = if (selected) Color.White else ColorTabUnselected,
                        fontSize = 16.sp,
                        fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Medium,
                        style = MaterialTheme.typography.body1
                )
            }
        }
    }
}

/**
 * Order and size both matter: LeaderboardPager uses the size as its page count and maps pages 0, 1
 * and 2 to the leaderboard, winnings and rules in this order.
 */
val TabTitles = listOf("Leaderboards", "Winnings", "Rules")

/**
 * Shows the paged ranking list with its load states. Nothing is drawn while selectedPeriod is
 * blank, and LeaderboardScaffold's effect is what fills it in.
 */
@Composable
fun LeaderboardPage(
        viewModel: LeaderBoardViewModel = hiltViewModel(),
) {
    // isBlank also treats whitespace-only values as unset, so "  " keeps the page empty just like
    // "".
    if (!viewModel.selectedPeriod.isBlank()) {
        // Start loading the leaderboard only once per view model
        if (viewModel.pagingState.value is ViewState.Loading) {
            // The pager flow is wrapped with cachedIn on viewModelScope, so recompositions and
            // returns to this tab share one cached stream. Replacing Loading with Success is what
            // keeps this branch from running again.
            viewModel.pagingState.value = ViewState.Success(
                    viewModel.tournamentRepository.getLeaderboardPager(viewModel.selectedPeriod).cachedIn(viewModel.viewModelScope)
            )
        }
        // The cast requires pagingStateFlow to carry a Success value holding a PagingData flow.
        // Any other state or payload there throws when this line runs.
        @Suppress("UNCHECKED_CAST")
        val lazyPagingItems = (viewModel.pagingStateFlow.collectAsState().value
                as ViewState.Success<Flow<PagingData<LeaderBoardItem>>>).data.collectAsLazyPagingItems()
        // itemCount sizes the list. Indexing lazyPagingItems tells Paging which rows are in view
        // so it can load the next page, and a placeholder slot comes back as null, which
        // LeaderboardRow renders as blank text.
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            items(lazyPagingItems.itemCount) { index ->
                LeaderboardRow(lazyPagingItems[index])
            }
        }
        when {
            lazyPagingItems.loadState.refresh is LoadState.Loading -> {
            }
            // When the first load fails, the rewards summary from WinningsSection is drawn in
            // place of any error text.
            lazyPagingItems.loadState.refresh is LoadState.Error -> {
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .background(ColorBackground)) {
                    WinningsSection()
                }
            }
            // While a later page is loading, a full-size box pins the spinner to its bottom
            // centre, under the rows already shown.
            lazyPagingItems.loadState.append is LoadState.Loading -> {
                Box(modifier = Modifier.fillMaxSize()) {
                    Box(modifier = Modifier
                        .wrapContentHeight()
                        .align(Alignment.BottomCenter)) {
                        LoadingIndicator()
                    }
                }
            }
            else -> {
            }
        }
    }
}

/**
 * Renders one ranking card in a single row: the rank, a fixed avatar, the name and the winnings. A
 * null item, such as a paging placeholder, gives empty strings for every text field.
 */
@Composable
fun LeaderboardRow(userData: LeaderBoardItem?) {
    AppCard(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            8.dp,
            16.dp
    ) {
        Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(Color.White),
                verticalAlignment = Alignment.CenterVertically
        ) {
            // The rank is trimmed, passed through formatNumber, trimmed again and followed by ".",
            // so " 12 " becomes formatNumber("12") + ".". A null rank shows nothing. The 50dp
            // width with horizontal scrolling lets long values scroll inside the column instead of
            // widening it.
            AppText(
                    text = userData?.rank?.trim()?.let { formatNumber(it).trim() + "." } ?: "",
                    modifier = Modifier
                        .width(50.dp)
                        .padding(start = 16.dp)
                        .horizontalScroll(rememberScrollState()),
                    color = ColorTextDark,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center
            )
            Box(modifier = Modifier
                .wrapContentWidth()
                .padding(start = 8.dp)
                .padding(vertical = 16.dp)) {
                Image(
                        painter = painterResource(R.drawable.ic_user_leader_boards),
                        contentDescription = null,
                        modifier = Modifier
                            .size(32.dp)
                            .background(ColorPrimary, CircleShape),
                        contentScale = ContentScale.FillWidth
                )
            }
            // weight(1f) gives the name all the width left over after the fixed rank, avatar and
            // 100dp winnings columns. It stays on one line and is cut off with an ellipsis.
            AppText(
                    text = userData?.name ?: "",
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 16.dp),
                    color = ColorTextDark,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1
            )
            // A leading minus is moved outside the localized price string. For "-250",
            // formatNumber("250") fills _trade_price_amt, the result is upper-cased, and "-" is
            // put in front. replace removes every "-" in the value, not just the first. A null
            // amount takes the other branch and formats an empty argument.
            val winnings = userData?.winnings
            // Negative amounts keep their sign in front of the formatted price
            val winningsText = if (winnings != null && winnings.startsWith("-")) {
                "-" + stringResource(
                        R.string._trade_price_amt,
                        formatNumber(winnings.replace("-", ""))
                ).uppercase(Locale.ROOT)
            } else {
                stringResource(
                        R.string._trade_price_amt,
                        winnings?.let { formatNumber(it) } ?: ""
                ).uppercase(Locale.ROOT)
            }
            // The fixed 100dp width keeps amounts lined up on the right across rows, and
            // horizontal scrolling lets longer values scroll inside it.
            AppText(
                    text = winningsText,
                    modifier = Modifier
                        .width(100.dp)
                        .padding(end = 24.dp)
                        .horizontalScroll(rememberScrollState()),
                    color = ColorTextDark,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.End
            )
        }
    }
}

/**
 * Seeds the shared view model and then lays out the top bar and the tabbed pager. The effect's key
 * is a constant, so it runs each time this screen enters composition, not on recomposition.
 * Argument changes while the screen stays shown are not copied again.
 */
@Composable
fun LeaderboardScaffold(
        navController: NavHostController,
        metaData: TournamentMetaData?,
        userId: String?,
        finalColor: Int?,
        viewModel: LeaderBoardViewModel = hiltViewModel(),
) {
    LaunchedEffect("TOURNAMENT_LEADERS") {
        // Fires the analytics event once per run of the effect.
        viewModel.analyticsGateway.trackEvent("TournamentBannerClicked")
        // userId goes into selectedPeriod, and its becoming non-blank is what lets LeaderboardPage
        // start paging. finalColor goes into selectedPosition, the pager's starting tab. A null
        // argument leaves the view model's current value as it is.
        userId?.let { viewModel.selectedPeriod = it }
        finalColor?.let { viewModel.selectedPosition = it }
        // Rewards ranked "1", "2" and "3" get medal drawables, changing the reward objects in
        // place. Other ranks keep whatever resource they already have, which WinningsList shows as
        // plain rank text when it is null.
        metaData?.let { md ->
            md.rewards?.forEachIndexed { index, reward ->
                when (reward.rank) {
                    "1" -> reward.resource = R.drawable.ic_first_rank
                    "2" -> reward.resource = R.drawable.ic_second_rank
                    "3" -> reward.resource = R.drawable.ic_third_rank
                }
            }
            // Stored only after the reward loop, so the stored metadata already carries the medal
            // drawables.
            viewModel.leaderboardState.value = md
            // endDate wins over dateRange. The word stored in sortField becomes the middle of
            // WinningsSection's title, for example "<title> ends on <endDate>". If both dates are
            // null, the previous query and field stay.
            if (md.endDate != null) {
                viewModel.searchQuery = md.endDate
                viewModel.sortField = "ends on"
            } else if (md.dateRange != null) {
                viewModel.searchQuery = md.dateRange
                viewModel.sortField = "from"
            }
            // Any "-" in rankDetails shows "--". Otherwise the text before the first "/" is
            // parsed, so "120/500" gives formatNumber("120"). Text there that is not an integer
            // makes toInt throw inside the effect.
            val participants = if (md.rankDetails.contains("-")) {
                "--"
            } else {
                formatNumber(md.rankDetails.split("/")[0].toInt().toString())
            }
            // The non-greedy group takes the text inside the first pair of parentheses. For "Entry
            // (49.99)", "49.99" becomes 49.99f, toInt truncates it to 49, and amount is "49". With
            // no parentheses amount stays "". A non-numeric group makes toFloat throw.
            val pattern = Pattern.compile("\\((.*?)\\)")
            val matcher = pattern.matcher(md.investmentDetails)
            var amount = ""
            if (matcher.find()) {
                val group = matcher.group(1)
                amount = group.toFloat().toInt().toString()
            }
            // The constructor arguments are positional: a fixed "1", two empty strings, then the
            // participant count and the amount worked out above.
            viewModel.selectedItem = LeaderBoardItem("1", "", "", participants, amount)
        }
    }
    // The body is the pager. The top bar is drawn independently and reads its title from the same
    // view model.
    Scaffold(
            topBar = { LeaderboardFrame(navController = navController) }
    ) {
        LeaderboardPager()
    }
}

/**
 * Shows the tournament title from the metadata flow, or an empty title while it is null, and a
 * back arrow that pops the navigation back stack.
 */
@Composable
fun LeaderboardFrame(
                viewModel: LeaderBoardViewModel = hiltViewModel(),
                navController: NavHostController
        ) {
    val metaData = viewModel.tournamentMetaDataFlow.collectAsState()
    TopAppBar(
            title = { Text(metaData.value?.title.orEmpty()) },
            navigationIcon = {
                IconButton(onClick = { navController.popBackStack() }) {
                    Icon(Icons.Filled.ArrowBack, contentDescription = null)
                }
            },
            elevation = 0.dp
    )
}

/**
 * Lays out three top names over a cropped background image, with a bordered card below it for one
 * user's rank, name and winnings. The map is read by keys 0, 1 and 2, not by rank numbers, and a
 * missing key shows an empty name. The card prints the user's fields as they are, without the
 * number formatting LeaderboardRow applies.
 */
@Composable
fun TopRanksHeader(
        topRanksMap: HashMap<Int, LeaderBoardItem>,
        userMetaData: LeaderBoardItem?,
) {
    val first = topRanksMap[0]
    val second = topRanksMap[1]
    val third = topRanksMap[2]
    Column {
        Box(modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()) {
            Image(
                    painter = painterResource(R.drawable.bcg_leaderboard_top_ranks),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
            )
            ConstraintLayout(modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp)) {
                // The first name is centred at the top. The second and third both sit below it,
                // the second against the start edge and the third against the end edge.
                val (firstRef, secondRef, thirdRef) = createRefs()
                AppText(
                        text = first?.name ?: "",
                        modifier = Modifier.constrainAs(firstRef) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                )
                AppText(
                        text = second?.name ?: "",
                        modifier = Modifier.constrainAs(secondRef) {
                            top.linkTo(firstRef.bottom)
                            start.linkTo(parent.start)
                        }
                )
                AppText(
                        text = third?.name ?: "",
                        modifier = Modifier.constrainAs(thirdRef) {
                            top.linkTo(firstRef.bottom)
                            end.linkTo(parent.end)
                        }
                )
            }
        }
        // The AppCard positional arguments are the same 8dp and 16dp as in LeaderboardRow,
        // followed here by an explicit white colour. The border uses an 8dp rounded shape.
        AppCard(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .border(1.dp, ColorBorder, RoundedCornerShape(8.dp)),
                8.dp,
                16.dp,
                Color.White
        ) {
            // weight(1f) on the name pushes the winnings to the end of the row, whatever the
            // rank's width.
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                AppText(text = userMetaData?.rank.orEmpty(), color = ColorTextDark)
                AppText(
                        text = userMetaData?.name.orEmpty(),
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 16.dp),
                        color = ColorTextDark
                )
                AppText(text = userMetaData?.winnings.orEmpty(), color = ColorTextDark)
            }
        }
    }
}

/**
 * Hosts the tab strip and the three pages. rememberPagerState uses selectedPosition only when it
 * is first remembered, so the effect reads selectedPosition again when it runs and scrolls there
 * without animation.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun LeaderboardPager(
        viewModel: LeaderBoardViewModel = hiltViewModel(),
) {
    val pagerState = rememberPagerState(viewModel.selectedPosition)
    LaunchedEffect("HORIZONTAL_PAGER_INIT") {
        pagerState.scrollToPage(viewModel.selectedPosition)
    }
    Column {
        TabRowSection(
            tabs = TabTitles,
            pagerState = pagerState
        )
        // The tab strip is drawn at once, but the pages wait until the metadata flow has a value.
        // While it is null, only the tabs show.
        val metaData = viewModel.tournamentMetaDataFlow.collectAsStateWithLifecycle()
        if (metaData.value != null) {
            val tournamentMetaData = metaData.value as TournamentMetaData
            // Rewards are read from the flow's current value rather than the collected state,
            // falling back to an empty list when either is null.
            val winnings = viewModel.tournamentMetaDataFlow.value?.rewards ?: emptyList()
            HorizontalPager(
                    count = TabTitles.size,
                    state = pagerState,
                    verticalAlignment = Alignment.Top
            ) { page ->
                when (page) {
                    0 -> LeaderboardPage(viewModel)
                    1 -> WinningsList(winnings, tournamentMetaData)
                    2 -> RulesSection(tournamentMetaData.rules ?: emptyList(), tournamentMetaData)
                }
            }
        }
    }
}

/**
 * Builds a centred rewards summary: a title line, three medal images with the first three reward
 * amounts, and a total line. LeaderboardPage shows it when the first page load fails. Nothing is
 * drawn while the metadata flow is null.
 */
@Composable
fun WinningsSection(
                viewModel: LeaderBoardViewModel = hiltViewModel()
        ) {
    val metaData = viewModel.tournamentMetaDataFlow.collectAsState()
    val searchQuery = viewModel.searchQuery
    val sortField = viewModel.sortField
    if (metaData.value != null) {
        val winnings = viewModel.tournamentMetaDataFlow.value?.rewards ?: emptyList()
        Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column {
                // The line reads "<title> <sortField> " followed by searchQuery in SemiBold, using
                // the values LeaderboardScaffold stored from endDate or dateRange.
                val title = buildAnnotatedString {
                    append("${metaData.value?.title} ")
                    append("$sortField ")
                    withStyle(SpanStyle(fontWeight = FontWeight.SemiBold)) {
                        append(searchQuery)
                    }
                }
                AppAnnotatedText(
                        text = title,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(horizontal = 16.dp),
                        color = ColorTextSecondary,
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(24.dp))
                Row(
                        modifier = Modifier
                            .wrapContentSize()
                            .align(Alignment.CenterHorizontally),
                        horizontalArrangement = Arrangement.Center
                ) {
                    // Indexes 0, 1 and 2 fill the rank one, two and three images. A missing
                    // reward leaves its amount empty.
                    Box {
                        Image(
                                painter = painterResource(R.drawable.ic_winnings_rank_one),
                                contentDescription = null,
                                modifier = Modifier,
                                alignment = Alignment.Center
                        )
                        // formatDecimal is called with 2 as its second argument, the same as in
                        // WinningsList's rows. The amount is drawn in white at the bottom centre
                        // of its medal image.
                        AppText(
                                text = winnings.getOrNull(0)?.let { formatDecimal(it.winnings, 2) } ?: "",
                                modifier = Modifier
                                    .align(Alignment.BottomCenter)
                                    .padding(top = 1.dp),
                                color = Color.White,
                                fontSize = 4.sp,
                                fontWeight = FontWeight.Bold
                        )
                    }
                    Box(modifier = Modifier.padding(start = 16.dp)) {
                        Image(
                                painter = painterResource(R.drawable.ic_winnings_rank_two),
                                contentDescription = null,
                                modifier = Modifier
                        )
                        AppText(
                                text = winnings.getOrNull(1)?.let { formatDecimal(it.winnings, 2) } ?: "",
                                modifier = Modifier
                                    .align(Alignment.BottomCenter)
                                    .padding(top = 1.dp),
                                color = Color.White,
                                fontSize = 4.sp,
                                fontWeight = FontWeight.Bold
                        )
                    }
                    Box(modifier = Modifier.padding(start = 16.dp)) {
                        Image(
                                painter = painterResource(R.drawable.ic_winnings_rank_three),
                                contentDescription = null,
                                modifier = Modifier
                        )
                        AppText(
                                text = winnings.getOrNull(2)?.let { formatDecimal(it.winnings, 2) } ?: "",
                                modifier = Modifier
                                    .align(Alignment.BottomCenter)
                                    .padding(top = 1.dp),
                                color = Color.White,
                                fontSize = 4.sp,
                                fontWeight = FontWeight.Bold
                        )
                    }
                }
                // The total line fills its resource with the literal "10,000" and does not add up
                // the reward amounts.
                AppText(
                        text = stringResource(R.string.total_rewards_to_be_won, "10,000"),
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .padding(horizontal = 16.dp)
                            .align(Alignment.CenterHorizontally),
                        color = ColorTextSecondary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Draws the optional withdrawal banner and then the rule strings as a lazily built list, one plain
 * Text per rule, in the order given. An empty list leaves only the banner.
 */
@Composable
fun RulesSection(
                listOfRules: List<String>,
                tournamentMetaData: TournamentMetaData
        ) {
    Column(modifier = Modifier.fillMaxSize()) {
        // Only PAID tournaments show the withdrawal banner. A missing limit is shown
        // as 0.
        if (tournamentMetaData.tournamentType == "PAID") {
            DailyWithdrawalBanner(tournamentMetaData.dailyWithdrawalLimit ?: "0")
        }
        LazyColumn(modifier = Modifier.padding(top = 16.dp)) {
            items(listOfRules) { rule ->
                Text(rule)
            }
        }
    }
}

/**
 * Draws a lightly tinted two-row banner. The first row holds a ribbon image and a caption. The
 * second row is one 12sp annotated line: a label, then a space, the rupee symbol and the amount in
 * the highlight colour, then the terms suffix. The amount is inserted exactly as passed, with no
 * number formatting.
 */
@Composable
fun DailyWithdrawalBanner(dailyWithdrawalAmount: String) {
    Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(ColorPrimary.copy(alpha = 0.1f))
    ) {
        Row(modifier = Modifier
            .padding(horizontal = 12.dp)
            .padding(top = 8.dp, bottom = 2.dp)) {
            Image(
                    painter = painterResource(R.drawable.ic_background_ribbon),
                    contentDescription = null
            )
            AppText(
                    text = stringResource(R.string.space) + stringResource(R.string._from_tournament_win),
                    color = ColorTextSecondary
            )
        }
        Row(modifier = Modifier
            .padding(horizontal = 12.dp)
            .padding(bottom = 8.dp)) {
            AppAnnotatedText(
                    text = buildAnnotatedString {
                        withStyle(SpanStyle(color = ColorTextSecondary, fontSize = 12.sp)) {
                            append(stringResource(R.string._daily_withdrawl))
                        }
                        withStyle(SpanStyle(color = ColorHighlight, fontSize = 12.sp)) {
                            append(
                                    stringResource(R.string.space) + stringResource(R.string._rupee_symbol) +
                                            dailyWithdrawalAmount
                            )
                        }
                        withStyle(SpanStyle(color = ColorTextSecondary, fontSize = 12.sp)) {
                            append(stringResource(R.string._tc_applied))
                        }
                    },
                    fontSize = 12.sp
            )
        }
    }
}

/**
 * Lays out the reward table: the PAID-only banner, a header with Rank and Winnings pushed apart by
 * a weighted spacer, and then one row per reward in list order. Every row is composed at once,
 * since this is a plain loop and not a lazy list.
 */
@Composable
fun WinningsList(
                winningsList: List<TournamentRewards>,
                tournamentMetaData: TournamentMetaData
        ) {
    Column(modifier = Modifier.fillMaxSize()) {
        if (tournamentMetaData.tournamentType == "PAID") {
            DailyWithdrawalBanner(tournamentMetaData.dailyWithdrawalLimit ?: "0")
        }
        Column(modifier = Modifier
            .fillMaxSize()
            .padding(start = 32.dp, top = 20.dp, end = 32.dp, bottom = 8.dp)) {
            Row(modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()) {
                AppText(
                        text = stringResource(R.string._rank),
                        color = ColorTextDark,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                )
                Spacer(modifier = Modifier.weight(1f))
                AppText(
                        text = stringResource(R.string._winnings),
                        color = ColorTextDark,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                )
            }
            for (reward in winningsList) {
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp)) {
                    // The 40dp minimum width keeps the rank column from shrinking below that width
                    // for short rank texts, which keeps the dashed lines' start positions closer
                    // together.
                    Box(modifier = Modifier
                        .defaultMinSize(minWidth = 40.dp)
                        .wrapContentSize()) {
                        // resource is a mutable property, so Kotlin cannot smart-cast it after the
                        // null check, which is why !! is used below. A non-null resource comes
                        // from the medal assignment in LeaderboardScaffold, or from the data
                        // itself.
                        if (reward.resource != null) {
                            Image(
                                    painter = painterResource(reward.resource!!),
                                    contentDescription = null
                            )
                        } else {
                            AppText(
                                    text = reward.rank,
                                    color = ColorTextSecondary,
                                    fontSize = 15.sp,
                                    fontWeight = FontWeight.Medium,
                                    textAlign = TextAlign.Center
                            )
                        }
                    }
                    // The dashed line takes all the width between the rank column and the amount,
                    // aligned to the row's text baseline. Its stroke of 0.5dp is turned into
                    // pixels with the current density, so a density of 2.0 gives 1px.
                    DashedDivider(
                            Modifier
                                .weight(1f)
                                .padding(end = 8.dp)
                                .alignByBaseline(),
                            with(LocalDensity.current) { 0.5.dp.toPx() }
                    )
                    AppText(
                            text = formatDecimal(reward.winnings, 2),
                            color = ColorTextSecondary,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.End
                    )
                }
            }
        }
    }
}
