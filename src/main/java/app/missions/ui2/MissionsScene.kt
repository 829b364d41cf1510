/*
 * Renders the missions screen in Compose from three view-model state flows: the mission list, the
 * selected mission's details and the join status. MissionsScene starts the first fetch. It shows
 * the top bar and tab row once the list is Success, and adds the details section once the details
 * are Success as well. Any Empty state brings up a full-screen loader, and any Error state brings
 * up a dialog. The tab row reports taps through onMissionSelected. The join button sets the join
 * status to Empty and then launches joinMission on the IO dispatcher. The details section stacks a
 * progress ring, header cards, a trophy shelf and winnings cards.
 */
package app.missions.ui2

import android.app.Activity
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Surface
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.List
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.drabetia.prod.R
import result.UiState as ViewState
import missions2.MissionDetails
import missions2.MissionInfo
import missions2.MissionTab
import missions2.Missions
import missions2.MissionsMetaData
import missions2.getNextMilestoneReward as potentialWinAmount
import missions2.getProgressRatio as progressFraction
import missions2.getNextMilestoneTarget as targetTrades
import app.ui.widgets.AppText as BetterAnnotatedText
import app.ui.widgets.AppCard as BetterCard
import app.ui.widgets.AppText as BetterText
import app.ui.widgets.ErrorDialog
import app.ui.widgets.FullScreenLoader
import app.ui.widgets.CircularProgressIndicator as MissionProgressBar
import androidx.compose.ui.graphics.StrokeCap
import com.drabetia.uimissions.ui.missions.MissionsViewModel
import app.ui.widgets.formatAmount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.theme.ColorTokens

/**
 * Two cards of equal width with a 16dp gap between them: the left one centres the mission name,
 * and the right one shows a price label with an icon above priceRange. The ColumnScope receiver
 * means it can only be called inside a Column, which MissionDetailsSection provides.
 */
@Composable
fun ColumnScope.MissionHeader(
    missionInfo: MissionInfo,
    viewModel: MissionsViewModel,
) {
    val context = LocalContext.current
    Row(Modifier.fillMaxWidth()) {
        // Both cards use weight(1f), so they split whatever width the 16dp spacer leaves.
        BetterCard(Modifier.weight(1f)) {
            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                // One reference is constrained to the parent's centre, so the title stays centred
                // inside the padded layout.
                ConstraintLayout(Modifier.padding(vertical = 8.dp)) {
                    val title = createRef()
                    BetterText(
                        missionInfo.name,
                        Modifier.constrainAs(title) { centerTo(parent) }
                    )
                }
            }
        }
        Spacer(Modifier.width(16.dp))
        BetterCard(Modifier.weight(1f)) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp)
            ) {
                Row(Modifier.align(Alignment.CenterHorizontally)) {
                    Image(painterResource(R.drawable.ic_missions_price), contentDescription = null)
                    BetterAnnotatedText(
                        buildAnnotatedString {
                            withStyle(
                                SpanStyle(
                                    color = ColorTokens.textSecondary,
                                    fontSize = 10.sp,
                                    fontWeight = FontWeight.Normal
                                )
                            ) {
                                append(stringResource(R.string.price))
                            }
                        },
                        Modifier.padding(start = 4.dp)
                    )
                }
                BetterText(
                    missionInfo.priceRange,
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 4.dp),
                    color = ColorTokens.secondary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}

/**
 * Stacks the frame, a locked mini trophy and a padlock in that order, so each later image draws
 * over the earlier ones. A surfaceVariant badge at the bottom centre shows count passed through
 * formatAmount with 2.
 */
@Composable
fun LockedTrophy(count:Int){
    Box(
        Modifier
            .padding(horizontal = 8.dp)
    ){
        Image(painterResource(R.drawable.ic_trophy_frame), contentDescription = null)
        Image(
            painterResource(R.drawable.ic_mini_trophy_locked),
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center)
        )
        Image(
            painterResource(R.drawable.ic_trophy_lock),
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center)
        )
        Surface(
            Modifier.align(Alignment.BottomCenter),
            shape = RoundedCornerShape(4.dp),
            color = ColorTokens.surfaceVariant
        ) {
            BetterText(
                formatAmount(count.toString(), 2),
                Modifier
                    .padding(horizontal = 8.dp)
                    .padding(vertical = 1.dp),
                color = ColorTokens.badgeText,
                fontSize = 8.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

/**
 * Same layout as LockedTrophy, but it uses the unlocked frame and trophy, has no padlock and
 * colours the badge with primary instead of surfaceVariant.
 */
@Composable
fun UnlockedTrophy(count: Int) {
    Box(
        Modifier
            .padding(horizontal = 8.dp)
    ){
        Image(painterResource(R.drawable.ic_trophy_frame_unlocked), contentDescription = null)
        Image(
            painterResource(R.drawable.ic_mini_trophy),
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center)
        )
        Surface(
            Modifier.align(Alignment.BottomCenter),
            shape = RoundedCornerShape(4.dp),
            color = ColorTokens.primary
        ) {
            BetterText(
                formatAmount(count.toString(), 2),
                Modifier
                    .padding(horizontal = 8.dp)
                    .padding(vertical = 1.dp),
                color = ColorTokens.badgeText,
                fontSize = 8.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

/**
 * Scrollable column for one mission. From top to bottom it shows the end date, a circular progress
 * area, and then the header, trophy shelf and winnings cards. The progress area holds the trophy,
 * the potential win, and either the user's trade count or a join button.
 */
@Composable
fun MissionDetailsSection(
    modifier: Modifier,
    missionDetails: MissionDetails,
    viewModel: MissionsViewModel,
) {
    // The scroll state is remembered, so the scroll position survives recomposition;
    // verticalScroll comes last, so the horizontal padding stays outside the scrolled content.
    Column(
        modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState())
    ) {
        Row(
            Modifier.align(Alignment.End),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(painterResource(R.drawable.ic_missions_clock), contentDescription = null)
            BetterText(
                missionDetails.endDate,
                Modifier.padding(start = 8.dp),
                color = ColorTokens.textPrimary,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
        }
        Spacer(Modifier.height(12.dp))
        val configuration = LocalConfiguration.current
        // Ring sizes follow the screen width in dp. A 360dp screen gives a 260dp bordered circle
        // and a 220dp progress ring, which leaves 20dp between them on each side.
        val widthTable = configuration.screenWidthDp - 100
        val progressWidth = widthTable - 40
        Box(Modifier.align(Alignment.CenterHorizontally)) {
            // This empty Surface exists only to draw the 4dp circular border behind the progress
            // ring.
            Surface(
                Modifier
                    .width(widthTable.dp)
                    .height(widthTable.dp)
                    .align(Alignment.Center),
                shape = CircleShape,
                border = BorderStroke(4.dp, ColorTokens.surfaceVariant)
            ) { }
            // The fraction comes from getProgressRatio. The remaining positional arguments are
            // primary colour, 7dp, surfaceVariant and round caps.
            MissionProgressBar(
                missionDetails.progressFraction(),
                Modifier
                    .width(progressWidth.dp)
                    .height(progressWidth.dp)
                    .align(Alignment.Center),
                ColorTokens.primary,
                7.dp,
                ColorTokens.surfaceVariant,
                StrokeCap.Round
            )
            // This Column comes after the border circle and the ring inside the Box, so it draws
            // centred on top of both.
            Column(
                Modifier.align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(Modifier.wrapContentSize()) {
                    Image(
                        painterResource(R.drawable.ic_missions_trophy),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.Center)
                    )
                    // CircleCanvasDraw is the onDraw lambda; since the Canvas follows the image in
                    // the Box, its dark disc draws over the trophy.
                    Canvas(Modifier.fillMaxSize(), onDraw = CircleCanvasDraw)
                }
                Row(
                    Modifier.padding(top = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(painterResource(R.drawable.ic_potential_win_new), contentDescription = null)
                    BetterAnnotatedText(
                        buildAnnotatedString {
                            withStyle(
                                SpanStyle(
                                    color = ColorTokens.textSecondary,
                                    fontSize = 10.sp,
                                    fontWeight = FontWeight.Normal
                                )
                            ) {
                                // The trailing space separates the label from the amount span that
                                // follows it.
                                append(stringResource(R.string.potential_win) + " ")
                            }
                            withStyle(
                                SpanStyle(
                                    color = ColorTokens.secondary,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            ) {
                                // The amount comes from getNextMilestoneReward and is passed
                                // through formatAmount with 2.
                                append(formatAmount(missionDetails.potentialWinAmount(), 2))
                            }
                        }
                    )
                }
                Spacer(Modifier.height(4.dp))
                // Users who have joined see "progress/target" and a trades label, and everyone
                // else sees the join button.
                if (missionDetails.userMetadata.missionJoined) {
                    BetterAnnotatedText(
                        buildAnnotatedString {
                            withStyle(
                                SpanStyle(
                                    color = ColorTokens.textPrimary,
                                    fontSize = 24.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            ) {
                                // A null progress shows as "0"; with a target of 10 that reads
                                // "0/10". getNextMilestoneTarget supplies the part after the
                                // slash.
                                append(missionDetails.userMetadata.missionProgress ?: "0")
                            }
                            withStyle(
                                SpanStyle(
                                    color = ColorTokens.textTertiary,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            ) {
                                append("/" + missionDetails.targetTrades())
                            }
                        }
                    )
                    Spacer(Modifier.height(4.dp))
                    BetterText(
                        stringResource(R.string._trades),
                        color = ColorTokens.textSecondary,
                        fontSize = 12.sp
                    )
                } else {
                    // The clip comes before clickable, so the click ripple stays inside the
                    // rounded corners.
                    Surface(
                        Modifier
                            .width(64.dp)
                            .height(32.dp)
                            .clip(RoundedCornerShape(6.dp))
                            .clickable {
                                // The id is read on the main thread before the coroutine starts,
                                // so the request uses the mission that was tapped.
                                val missionId = missionDetails.missionId
                                // Setting the join status to Empty first makes MissionsScene show
                                // FullScreenLoader until that status leaves Empty.
                                viewModel.mutableMissionStatus.value = ViewState.Empty()
                                // Launching in viewModelScope on Dispatchers.IO keeps the request
                                // off the main thread and ties it to the ViewModel's lifetime, not
                                // to this composition.
                                viewModel.viewModelScope.launch(Dispatchers.IO) {
                                    viewModel.joinMission(missionId)
                                }
                            },
                        shape = RoundedCornerShape(6.dp),
                        color = ColorTokens.secondary
                    ) {
                        Box(contentAlignment = Alignment.Center) {
                            BetterText(stringResource(R.string.join))
                        }
                    }
                }
            }
        }
        Spacer(Modifier.height(24.dp))
        MissionHeader(missionDetails.info, viewModel)
        Spacer(Modifier.height(24.dp))
        // The milestones map goes to the shelf together with the user's metadata, which decides
        // locked or unlocked per label.
        TrophyShelf(missionDetails.rewards.milestones, missionDetails.userMetadata)
        Spacer(Modifier.height(24.dp))
        // currentWinnings fills the parameter that the summary labels as today's winnings.
        WinningsSummary(missionDetails.userMetadata.totalWinnings, missionDetails.userMetadata.currentWinnings)
    }
}

/**
 * Two cards of equal width: the total in primary colour on the left and today's amount in
 * secondary on the right. Both amounts go through formatAmount with 2.
 */
@Composable
fun ColumnScope.WinningsSummary(
    totalWinnings: String,
    todayWinnings: String,
) {
    Row(Modifier.fillMaxWidth()) {
        BetterCard(Modifier.weight(1f)) {
            Column(
                Modifier
                    .padding(12.dp)
                    .fillMaxWidth()
            ) {
                Image(
                    painterResource(R.drawable.ic_missions_total_winnings),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                )
                BetterText(
                    stringResource(R.string.total_winnings),
                    Modifier
                        .padding(vertical = 8.dp)
                        .align(Alignment.CenterHorizontally),
                    color = ColorTokens.textSecondary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal
                )
                BetterText(
                    formatAmount(totalWinnings, 2),
                    Modifier.align(Alignment.CenterHorizontally),
                    color = ColorTokens.primary,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
        Spacer(Modifier.width(16.dp))
        BetterCard(Modifier.weight(1f)) {
            Column(
                Modifier
                    .padding(12.dp)
                    .fillMaxWidth()
            ) {
                Image(
                    painterResource(R.drawable.ic_missions_today_winnings),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                )
                BetterText(
                    stringResource(R.string.today_winnings),
                    Modifier
                        .padding(vertical = 8.dp)
                        .align(Alignment.CenterHorizontally),
                    color = ColorTokens.textSecondary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal
                )
                BetterText(
                    formatAmount(todayWinnings, 2),
                    Modifier.align(Alignment.CenterHorizontally),
                    color = ColorTokens.secondary,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}

/**
 * Weighted spacers at both ends centre the trophies in the row. Each map entry becomes one trophy,
 * and its Int value is the number shown on the badge.
 */
@Composable
fun ColumnScope.TrophyShelf(
    trophies: Map<String, Int>,
    metaData: MissionsMetaData,
) {
    Row(horizontalArrangement = Arrangement.Center) {
        Spacer(Modifier.weight(1f))
        // A trophy is unlocked only when rewardProgress maps its label to true. For example, with
        // {"a": 5, "b": 10} and rewardProgress {"a": true}, the row shows an unlocked 5 and a
        // locked 10.
        trophies.forEach { (label, resid) ->
            if (metaData.rewardProgress != null) {
                // A trophy missing from the status map is shown as locked.
                metaData.rewardProgress[label]?.let {
                    // An explicit false also gives a locked trophy.
                    if (!it) LockedTrophy(resid) else UnlockedTrophy(resid)
                } ?: LockedTrophy(resid)
            } else {
                // Without any status map, every trophy is locked.
                LockedTrophy(resid)
            }
        }
        Spacer(Modifier.weight(1f))
    }
}

/**
 * Pill-shaped tab row of mission titles. missionCount from the view model is both the selected
 * index and the highlight test, and taps are forwarded to the view model.
 */
@Composable
fun ParticipantList(
    modifier: Modifier,
    participants: List<MissionTab>,
    viewModel: MissionsViewModel,
) {
    // Besides drawing nothing for an empty list, this return prevents an Int division by zero at
    // the width calculation below.
    if (participants.isEmpty()) return
    val count = viewModel.missionCount.collectAsState().value
    val configuration = LocalConfiguration.current
    // Each tab gets the screen width minus 32dp, divided by at most 3 using integer division. At
    // 360dp, 5 tabs give 328/3 = 109dp each, so about three are visible and the rest scroll; 2
    // tabs give 164dp each.
    val widthTable = (configuration.screenWidthDp - 32) / participants.size.let { if (it < 3) it else 3 }
    // The indicator and divider are empty, so the selected tab is marked only by its own
    // background, colour, size and weight.
    ScrollableTabRow(
        selectedTabIndex = count,
        modifier = modifier
            .padding(horizontal = 16.dp)
            .height(32.dp)
            .clip(CircleShape),
        backgroundColor = ColorTokens.surfaceVariant,
        edgePadding = 0.dp,
        indicator = { },
        divider = { }
    ) {
        participants.forEachIndexed { index, participant ->
            Box(
                Modifier
                    .clickable { viewModel.onMissionSelected(index, participants) }
                    .background(
                        if (index == count) ColorTokens.primary else Color.Transparent,
                        CircleShape
                    )
                    .fillMaxHeight(0.9f)
                    .padding(start = 1.dp)
            ) {
                BetterText(
                    participant.title,
                    Modifier
                        .align(Alignment.Center)
                        .width(widthTable.dp),
                    color = if (index == count) Color.White else ColorTokens.textSecondary,
                    fontSize = if (index == count) 14.sp else 12.sp,
                    fontWeight = if (index == count) FontWeight.Bold else FontWeight.Normal,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * App bar with a back arrow that calls onBackPressed on the hosting Activity. Its two actions
 * navigate to the "missions_info" and "missions_history" routes, which must exist in the
 * NavController's graph.
 */
@Composable
fun MissionsTopBar(modifier: Modifier, navController: NavController) {
    // The composition context must be an Activity, or this cast throws.
    val activity = LocalContext.current as Activity
    TopAppBar(
        title = { BetterText(stringResource(R.string.missions)) },
        modifier = modifier.fillMaxWidth(),
        navigationIcon = {
            IconButton(onClick = { activity.onBackPressed() }) {
                Icon(Icons.Default.ArrowBack, contentDescription = null)
            }
        },
        actions = {
            IconButton(onClick = { navController.navigate("missions_info") }) {
                Icon(Icons.Default.Info, contentDescription = null)
            }
            IconButton(onClick = { navController.navigate("missions_history") }) {
                Icon(Icons.Default.List, contentDescription = null)
            }
        },
        backgroundColor = ColorTokens.primary
    )
}

@Composable
fun MissionsScene(
    navController: NavController,
    viewModel: MissionsViewModel = hiltViewModel()
) {
    // The constant key makes the effect run once when the scene enters composition, not on every
    // recomposition. It fetches only when missions are not already Success, so loaded data is
    // reused. It sets Empty first so the loader appears during the request.
    LaunchedEffect("MISSIONS_API") {
        if (viewModel.mutableMissions.value !is ViewState.Success) {
            viewModel.mutableMissions.value = ViewState.Empty()
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.fetchMissions()
            }
        }
    }
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED.
    val missionsState by viewModel.missions.collectAsStateWithLifecycle()
    val missionDetailsState by viewModel.missionDetails.collectAsStateWithLifecycle()
    val joinMissionState by viewModel.missionStatus.collectAsStateWithLifecycle()

    if (missionsState is ViewState.Success) {
        Column(
            Modifier
                .fillMaxSize()
                .background(ColorTokens.background)
        ) {
            MissionsTopBar(Modifier, navController)
            Spacer(Modifier.height(24.dp))

            // A property delegated with by cannot be smart-cast, so an explicit cast is needed
            // even after the is-check.
            val content = (missionsState as ViewState.Success<Missions>).data
            ParticipantList(Modifier, content.tabResults, viewModel)
            // The details section is added only when the list and the details are both Success.
            if (missionDetailsState is ViewState.Success) {
                Spacer(Modifier.height(24.dp))
                val details = (missionDetailsState as ViewState.Success<MissionDetails>).data
                MissionDetailsSection(Modifier, details, viewModel)
            }
        }
    }
    // The loader appears when any of the three states is Empty. That includes a join in progress,
    // so it can appear while the list and details are already showing.
    if (joinMissionState is ViewState.Empty ||
        missionsState is ViewState.Empty ||
        missionDetailsState is ViewState.Empty
    ) {
        FullScreenLoader()
    }
    val activity = LocalContext.current as Activity
    if (missionsState is ViewState.Error) {
        val error = (missionsState as ViewState.Error<Missions>)
        val betterError = error.error
        // Dismissing a load error for the mission list goes back.
        ErrorDialog(betterError.errorTitle, betterError.message, onDismiss = { activity.onBackPressed() })
    }
    if (missionDetailsState is ViewState.Error) {
        val betterError = (missionDetailsState as ViewState.Error<MissionDetails>).error
        // Dismissing a details error also goes back.
        ErrorDialog(betterError.errorTitle, betterError.message, onDismiss = { activity.onBackPressed() })
    }
    if (joinMissionState is ViewState.Error) {
        // The join status type isn't needed here, so a star projection is enough to read the
        // error.
        val betterError = (joinMissionState as ViewState.Error<*>).error
        // Dismissing a join error calls NoOpAction, so the user stays on the screen.
        ErrorDialog(betterError.errorTitle, betterError.message, onDismiss = NoOpAction)
    }
}
