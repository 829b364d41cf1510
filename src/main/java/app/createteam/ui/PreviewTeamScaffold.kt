/*
 * Renders a read-only preview of a team as a vertical list of bordered category sections, each
 * showing its videos with captain and vice-captain marks. PreviewTeamScaffold seeds
 * PreviewTeamViewModel once from its arguments and then draws whatever previewState holds: a
 * loader, the list, or an error dialog. A non-blank teamName marks an existing team whose details
 * are fetched through the view model. Otherwise the caller's in-memory selection is shown
 * directly. PreviewTeamCategory draws one section and uses its index and the total count to decide
 * which dividers and logos belong to the first and last sections.
 */
package app.createteam.ui

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import app.ui.widgets.AppText
import com.drabetia.common.model.LeagueResponseModel
import com.drabetia.prod.R
import com.drabetia.template.BetterError
import result.UiState as ViewState
import com.drabetia.tube11.create_team.PreviewTeamViewModel
import com.drabetia.tube11.create_team.apis.models.ZalleDexResponse
import team.TeamPreviewDetailsUI
import app.chip.TopAppBar as PreviewTopBar
import app.ui.widgets.FullScreenLoader as LoadingScreen
import app.ui.widgets.InfoDialog
import com.drabetia.tube11.create_team.apis.models.VideoPoolUIModel
import com.drabetia.tube11.create_team.apis.models.VideoUIModel
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.sysavan.ContestRole as CaptainType
import app.theme.ColorTokens.Error as TubeRed

/**
 * Used as a LaunchedEffect key that never changes, so the seeding effect runs once each time the
 * screen enters composition. Later changes to the arguments do not re-run it.
 */
private const val PREVIEW_TAG = "PREVIEW_TEAM"

/**
 * Back navigation depends on which mode seeded the view model: an existing team finishes the
 * hosting Activity, and a new selection hands control back through onBackPressed.
 */
@Composable
fun PreviewTeamScaffold(
    leagueResponse: LeagueResponseModel?,
    leagueId: String,
    zalleDex: ZalleDexResponse?,
    videos: ArrayList<VideoPoolUIModel>?,
    selectedVideoCount: String,
    creditsLeft: String,
    captainId: String,
    viceCaptainId: String,
    onBackPressed: () -> Unit,
    teamName: String = "",
    teamCode: String = "",
    isPreviewShown: Boolean = false,
    onSubmitSuccess: () -> Unit = {},
    vm: PreviewTeamViewModel = hiltViewModel()
) {
    // The cast throws if the composition is not hosted directly by an Activity. The Activity is
    // needed for finish() in the back and error paths.
    val ctx = LocalContext.current as Activity
    LaunchedEffect(PREVIEW_TAG) {
        // Existing-team mode only stores identifiers and flags. previewState is left for the view
        // model to fill, and the Loading branch below triggers the fetch.
        if (teamName.isNotBlank()) {
            vm.teamName = teamName
            vm.teamCode = teamCode
            vm.isPreviewShown = isPreviewShown
            if (leagueResponse != null) {
                vm.leagueResponseState.value = ViewState.Content(leagueResponse)
            }
        } else {
            // Pools are shown without their ids in the preview
            val pool =
                videos?.map {
                    // A null videos list becomes an empty pool, which renders a Scaffold with no
                    // category sections.
                    VideoPoolUIModel("", it.section, it.videos, it.sectionDescription, it.creditsDescription)
                } ?: arrayListOf()
            val content = TeamPreviewDetailsUI(captainId, pool, viceCaptainId)
            vm.previewState.value = ViewState.Content(content)
            if (zalleDex != null) {
                vm.zalleDexState.value = ViewState.Content(zalleDex)
            }
            // toInt throws NumberFormatException for non-numeric text. A blank value is skipped
            // and leaves the view model's current count in place.
            if (selectedVideoCount.isNotBlank()) {
                vm.captainCount.value = selectedVideoCount.toInt()
            }
            if (creditsLeft.isNotBlank()) {
                vm.teamNameInput.value = creditsLeft
            }
        }
    }

    // An existing team closes the screen instead of going back
    BackHandler(true) {
        // Same decision as the top bar's back action, so the system back gesture and the toolbar
        // arrow behave alike.
        if (vm.teamName.isNotBlank()) {
            ctx.finish()
        } else {
            onBackPressed()
        }
    }

    val previewState by vm.previewState.asStateFlow().collectAsStateWithLifecycle()

    when (previewState) {
        is ViewState.Empty -> LoadingScreen()

        is ViewState.Loading -> {
            // Switching to Empty takes this branch out of composition, which cancels this effect's
            // coroutine. The fetch is therefore launched in viewModelScope so it keeps running
            // while LoadingScreen is shown.
            LaunchedEffect("GET_TEAM_DETAILS") {
                if (vm.teamName.isNotBlank()) {
                    vm.previewState.value = ViewState.Empty()
                    vm.viewModelScope.launch { vm.fetchTeamDetails() }
                }
            }
        }

        is ViewState.Content -> {
            // Each category title sits at the same index as its pool, and each item below reads
            // team[index] by that index. This holds because categories is a one-to-one map of
            // team.
            val categories =
                (previewState as ViewState.Content<TeamPreviewDetailsUI>).data.team.map { it.section }
            // Section titles are read from categories and their video lists from details.team.
            // Both come from the same data, so the indexes line up.
            val details = (previewState as ViewState.Content<TeamPreviewDetailsUI>).data
            val zalleDexState by vm.zalleDexState.asStateFlow().collectAsStateWithLifecycle()
            val leagueResponseState by vm.leagueResponseState.asStateFlow().collectAsStateWithLifecycle()
            val selectedCount by vm.captainCount.collectAsStateWithLifecycle()
            Scaffold(
                topBar = {
                    PreviewTopBar(
                        title = stringResource(R.string._tube_11),
                        modifier = Modifier.fillMaxWidth(),
                        onBackPressed = {
                            if (vm.teamName.isNotBlank()) {
                                ctx.finish()
                            } else {
                                onBackPressed()
                            }
                        },
                        showEdit = vm.isPreviewShown,
                        onEdit = { onSubmitSuccess() },
                        onHelp = OpenHelpAction(ctx)
                    )
                }
            ) {
                // The Scaffold's inner padding is applied so the first section is not drawn under
                // the top bar.
                LazyColumn(modifier = Modifier.padding(it).fillMaxSize()) {
                    // totalCount lets each section tell whether it is the last one. Only the first
                    // and last sections draw the extra dividers and logos.
                    itemsIndexed(categories) { index, category ->
                        PreviewTeamCategory(
                            captainId = details.captain,
                            viceCaptainId = details.viceCaptain,
                            item = category,
                            showTubeLogo = vm.isPreviewShown,
                            videoListForCategory = details.team[index].videos,
                            index = index,
                            totalCount = categories.size
                        )
                    }
                }
            }
        }

        is ViewState.Error -> {
            // The generic type is erased at runtime, so this cast only checks for ViewState.Error.
            // Dismissing the dialog closes the Activity rather than retrying.
            val error: BetterError = (previewState as ViewState.Error<TeamPreviewDetailsUI>).error
            InfoDialog(
                title = error.errorTitle,
                description = error.message,
                onButtonClick = {
                    ctx.finish()
                },
            )
        }

        else -> {
        }
    }
}

/**
 * Every section draws side borders and a bottom divider. Only index 0 adds a top divider, so
 * stacked sections form a single continuous frame.
 */
@Composable
fun PreviewTeamCategory(
    captainId: String?,
    viceCaptainId: String?,
    item: String,
    showTubeLogo: Boolean,
    videoListForCategory: List<VideoUIModel>,
    index: Int,
    totalCount: Int
) {
    // The minimum height keeps a section tall enough for the side logo when it holds only a few
    // videos.
    ConstraintLayout(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .defaultMinSize(minHeight = 145.dp)
            .drawBehind {
                // Vertical border lines on both sides of the category
                val strokeWidth = 3.dp.toPx()
                // drawLine centres the stroke on the line, so half of each 3dp border falls
                // outside the section's left and right edges.
                val width = size.width
                val height = size.height
                drawLine(TubeRed, Offset(0f, 0f), Offset(0f, height), strokeWidth)
                drawLine(TubeRed, Offset(width, 0f), Offset(width, height), strokeWidth)
            }
    ) {
        // Every reference is created on each pass, but one is only constrained when its element is
        // actually drawn.
        val (topIcon, bottomIcon, logo, title, videos, spacer, topDivider, bottomDivider) = createRefs()
        if (index == 0) {
            Divider(
                modifier = Modifier.constrainAs(topDivider) {
                    top.linkTo(parent.top)
                },
                color = TubeRed,
                thickness = 3.dp
            )
            if (showTubeLogo) {
                Image(
                    painter = painterResource(R.drawable.ic_tube_11_red),
                    contentDescription = null,
                    modifier = Modifier.size(48.dp).constrainAs(topIcon) {
                        start.linkTo(parent.start, 12.dp)
                        // Linking both top and bottom to the divider centres the 48dp icon
                        // vertically on the 3dp line.
                        top.linkTo(topDivider.top)
                        bottom.linkTo(topDivider.bottom)
                    },
                    contentScale = ContentScale.Fit
                )
            }
        }
        // The background logo replaces the tube icons when showTubeLogo is false. With totalCount
        // 1, index 0 is both first and last, so the logo is placed using the first-section rules.
        if ((index == 0 || index == totalCount - 1) && !showTubeLogo) {
            Image(
                painter = painterResource(R.drawable.ic_better_logo_bcg),
                contentDescription = null,
                modifier = Modifier.wrapContentSize().constrainAs(logo) {
                    if (index == 0) {
                        start.linkTo(parent.start, 24.dp)
                    } else if (index == totalCount - 1) {
                        end.linkTo(parent.end, 24.dp)
                    }
                    // Example: the first section places the logo 35% of the way down its free
                    // vertical space, and the last section places it at 65%.
                    linkTo(top = parent.top, bottom = parent.bottom, bias = if (index == 0) 0.35f else 0.65f)
                },
                contentScale = ContentScale.Fit
            )
        }
        AppText(
            text = item,
            modifier = Modifier.constrainAs(title) {
                top.linkTo(parent.top, 16.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            color = TubeRed,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        FlowRow(
            modifier = Modifier.constrainAs(videos) {
                top.linkTo(title.bottom, 4.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }.fillMaxWidth(),
            mainAxisAlignment = MainAxisAlignment.Center
        ) {
            // maxLines is 1 when the section has fewer than 3 videos (for example 2) and 2 when it
            // has 3 or more.
            videoListForCategory.forEach { video ->
                PreviewVideoItem(
                    modifier = Modifier.padding(12.dp),
                    thumbnail = video.thumbnail,
                    title = video.title,
                    type = if (video.id == captainId) {
                        CaptainType.Captain
                    } else if (video.id == viceCaptainId) {
                        CaptainType.ViceCaptain
                    } else {
                        CaptainType.None
                    },
                    imageSize = 54,
                    textSize = 12,
                    showType = true,
                    maxLines = if (videoListForCategory.size < 3) 1 else 2
                )
            }
        }
        // The spacer's height adds 8dp below the videos, so the bottom divider does not touch the
        // last row.
        Spacer(
            modifier = Modifier.height(8.dp).constrainAs(spacer) {
                top.linkTo(videos.bottom)
            }
        )
        // Anchored to the parent's bottom rather than to the spacer, so the divider stays at the
        // bottom edge when the minimum height makes the section taller than its content.
        Divider(
            modifier = Modifier.constrainAs(bottomDivider) {
                bottom.linkTo(parent.bottom)
            },
            color = TubeRed,
            thickness = 3.dp
        )
        // Mirrors the top icon: it is placed at the end side and centred on the last section's
        // bottom divider.
        if (index == totalCount - 1 && showTubeLogo) {
            Image(
                painter = painterResource(R.drawable.ic_tube_11_red),
                contentDescription = null,
                modifier = Modifier.size(48.dp).constrainAs(bottomIcon) {
                    end.linkTo(parent.end, 12.dp)
                    top.linkTo(bottomDivider.top)
                    bottom.linkTo(bottomDivider.bottom)
                },
                contentScale = ContentScale.Fit
            )
        }
    }
}
