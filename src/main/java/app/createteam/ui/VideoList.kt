/*
 * Renders one category's list of videos and lets the user pick them for a team. VideoList collects
 * the view model's video pools and takes the pool whose section equals categoryName. It emits a
 * header item, then one VideoItem per video, and each toggle calls back into the view model with
 * the category and the item's index. TeamVideoListHeader shows a looping, scrolling info line, any
 * submit warning or error, and column labels with info and sort icons. A nullable pair of string
 * resource ids held in VideoList drives SelectionDialog: a non-null pair shows it, and dismissing
 * sets it back to null.
 */
package app.createteam.ui

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.drabetia.tube11.create_team.apis.models.VideoUIModel
import com.drabetia.prod.R
import app.ui.widgets.AppText as AppAnnotatedText
import app.ui.widgets.AppText
import app.ui.widgets.NetworkImage
import state.CreateTeamUiState
import com.drabetia.tube11.create_team.CreateTeamViewModel
import app.theme.ColorTokens.primary as AddIconTint
import app.theme.ColorTokens.Inactive as DisabledIconTint
import app.theme.ColorTokens.DisabledOverlay as DisabledOverlay
import app.theme.ColorTokens.HeaderBackground as HeaderBackground
import app.theme.ColorTokens.surfaceVariant as InfoBarBackground
import app.theme.ColorTokens.Surface as ItemBackground
import app.theme.ColorTokens.textSecondary as PointsTextColor
import app.theme.ColorTokens.primaryColor as PrimaryColor
import app.theme.ColorTokens.textPrimary as PrimaryTextColor
import app.theme.ColorTokens.negativeAmount as RemoveIconTint
import app.theme.ColorTokens.secondaryTextColor as SecondaryTextColor
import app.theme.ColorTokens.highlightBackground as SelectedItemBackground
import app.theme.ColorTokens.surface as ThumbnailBackground

/**
 * Shows a centered title and body from the two string resource ids in message, the first as title
 * and the second as body, with a single OK action. Both the OK text and an outside tap or back
 * press call onDismiss, so the caller closes the dialog by clearing whatever state produced
 * message.
 */
@Composable
fun SelectionDialog(
    message: Pair<Int, Int>,
    onDismiss: () -> Unit
) {
    // usePlatformDefaultWidth is false, so the dialog's width comes from fillMaxWidth(0.92f), 92%
    // of the available width, rather than from the platform's default dialog width.
    AlertDialog(
        onDismissRequest = onDismiss,
        buttons = {
            Column(
                modifier = Modifier
                    .padding(horizontal = 32.dp)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Divider(modifier = Modifier.fillMaxWidth(), thickness = 0.5.dp)
                Spacer(modifier = Modifier.height(24.dp))
                // The OK text is itself the clickable element, with the button role; because
                // padding follows clickable, the 8dp around the text is part of its touch area.
                AppText(
                    text = stringResource(id = R.string._ok),
                    modifier = Modifier
                        .clickable(enabled = true, role = Role.Button, onClick = { onDismiss() })
                        .padding(8.dp),
                    color = PrimaryColor,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium
                )
                Spacer(modifier = Modifier.height(24.dp))
            }
        },
        modifier = Modifier.fillMaxWidth(0.92f),
        title = {
            AppText(
                text = stringResource(id = message.first),
                modifier = Modifier.fillMaxWidth(),
                color = PrimaryColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        },
        text = {
            Column {
                AppText(
                    text = stringResource(id = message.second),
                    modifier = Modifier.fillMaxWidth(),
                    color = SecondaryTextColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center
                )
            }
        },
        properties = DialogProperties(usePlatformDefaultWidth = false)
    )
}

/**
 * Builds the list for one category. It recomposes whenever videoPoolsState emits and works out the
 * selected video again on each pass, so enabled states and overlays follow the view model without
 * local copies.
 */
@Composable
fun VideoList(
    categoryName: String,
    info: String,
    viewModel: CreateTeamViewModel,
    onImgClick: (VideoUIModel) -> Unit
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so the
    // list keeps the last collected value until collection resumes.
    val videoPools by viewModel.videoPoolsState.collectAsStateWithLifecycle()
    // The State object is kept, not only its delegated value, so the same holder can be handed to
    // the header's info actions below.
    val dialogState = remember { mutableStateOf<Pair<Int, Int>?>(null) }
    var dialogMessage by dialogState

    // A null pair shows no dialog; closing it sets the pair back to null, which removes the dialog
    // on the next recomposition.
    dialogMessage?.let { message ->
        SelectionDialog(message = message) {
            dialogMessage = null
        }
    }

    // The header is an ordinary first lazy item, not a sticky one, so it scrolls away with the
    // videos.
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        item {
            // The two info callbacks are built from dialogState, the holder read above for the
            // dialog; the sort callback is built from the view model and this category's name.
            TeamVideoListHeader(
                categoryName = categoryName,
                modifier = Modifier.fillMaxWidth(),
                info = info,
                viewModel = viewModel,
                onSelectInfoClick = SetTubeStatsInfoAction(dialogState),
                onPointsInfoClick = SetPointsInfoAction(dialogState),
                onSortInfoClick = ToggleCategoryAction(viewModel, categoryName)
            )
        }
        // enabled in every VideoItem is true once any video in this category's pool has
        // isSelected. For example, in a pool of three where only the second is selected,
        // selectedVideo is non-null, so all three items receive enabled = true.
        val selectedVideo = videoPools
            .firstOrNull { it.first.section == categoryName }
            ?.second
            ?.firstOrNull { it.isSelected }
        // If no pool's section equals categoryName, pool is null and the list holds only the
        // header; an empty pool gives the same result.
        val pool = videoPools.firstOrNull {
            it.first.section == categoryName
        }
        // Each video gets its own lazy item with no key, so items are identified by position. The
        // index passed to onVideoCheckedChange is the video's position in pool.second at this
        // composition.
        pool?.second?.forEachIndexed { index, videoItem ->
            item {
                // checked mirrors isSelected, so a tap asks for the opposite of the model's value.
                // The row changes only once the pool emitted by the view model changes.
                VideoItem(
                    enabled = selectedVideo != null,
                    videoItemUI = videoItem,
                    checked = videoItem.isSelected,
                    onCheckedChange = { isChecked ->
                        viewModel.onVideoCheckedChange(categoryName, index, isChecked)
                    },
                    onImgClick = { onImgClick(videoItem) }
                )
            }
        }
    }
}

/**
 * Header above the list: a 40dp info bar whose text scrolls when it is wider than the bar, an
 * optional status message, and a 40dp row of column labels. The select and points icons call their
 * info callbacks. The credits arrow calls onSortInfoClick and flips according to this category's
 * entry in fieldErrors.
 */
@Composable
fun TeamVideoListHeader(
    categoryName: String,
    modifier: Modifier,
    info: String,
    viewModel: CreateTeamViewModel,
    onSelectInfoClick: () -> Unit,
    onPointsInfoClick: () -> Unit,
    onSortInfoClick: () -> Unit
) {
    val submitState by viewModel.submitStateFlow.collectAsStateWithLifecycle()
    // Only a non-blank message reaches StatusMessage below. A null Warning or Error message, or
    // any other state, shows nothing.
    val message = when (submitState) {
        is CreateTeamUiState.Warning -> (submitState as CreateTeamUiState.Warning).message ?: ""
        is CreateTeamUiState.Error -> (submitState as CreateTeamUiState.Error).message ?: ""
        else -> ""
    }
    // A category with no entry gives null, which later leaves the arrow unrotated.
    val fieldError = viewModel.fieldErrors[categoryName]

    Column(modifier = modifier) {
        val scrollState = rememberScrollState()
        // Apart from a change in maxValue, flipping this flag is the only way the effect below
        // gets a new key, so flipping it at the end of a pass starts the next pass.
        var restartScroll by remember { mutableStateOf(true) }
        // Scrolls the info text to its end, jumps back to the start and restarts the loop.
        LaunchedEffect(restartScroll, scrollState.maxValue) {
            // A text that fits has nothing to scroll: the loop stops instead of animating in place.
            if (scrollState.maxValue == 0) return@LaunchedEffect
            // Each pass waits 1000 ms, then scrolls to the end over 2500 ms. Both easing control
            // points sit at the origin, which makes the curve the straight line y = x, so the text
            // moves at constant speed.
            scrollState.animateScrollTo(
                scrollState.maxValue,
                tween(durationMillis = 2500, delayMillis = 1000, easing = CubicBezierEasing(0f, 0f, 0f, 0f))
            )
            // The jump back to 0 is instant. Flipping the flag then changes a key, so on
            // recomposition the effect is launched again for the next pass.
            scrollState.scrollTo(0)
            restartScroll = !restartScroll
        }

        // The 40dp height with 12dp padding on every side leaves 16dp for the text. Inside
        // horizontalScroll the text is measured without a width limit, so it does not wrap to fit
        // the bar.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .background(InfoBarBackground)
                .padding(12.dp),
            contentAlignment = Alignment.TopCenter
        ) {
            AppText(
                text = info,
                modifier = Modifier.horizontalScroll(scrollState),
                color = PrimaryTextColor,
                fontSize = 12.sp,
                textAlign = TextAlign.Start
            )
        }
        if (message.isNotBlank()) {
            StatusMessage(message)
        }

        // The labels use the same 0.56 start fraction as VideoItem's points column, and the same
        // 12dp start margin for points, so the headings sit over the values.
        ConstraintLayout(
            modifier = Modifier
                .height(40.dp)
                .fillMaxWidth()
                .background(HeaderBackground)
                .padding(horizontal = 16.dp)
        ) {
            val (selectRow, pointsRow, creditsRow) = createRefs()
            val middleGuideline = createGuidelineFromStart(0.56f)
            val endGuideline = createGuidelineFromEnd(8.dp)

            Row(
                modifier = Modifier.constrainAs(selectRow) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label is the select string followed by a space and the min_1 string. The
                // second part is drawn smaller, grey, and raised slightly by its baseline shift.
                val selectText = buildAnnotatedString {
                    append(stringResource(id = R.string.select))
                    withStyle(
                        SpanStyle(
                            color = SecondaryTextColor,
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Medium,
                            baselineShift = BaselineShift(0.1f)
                        )
                    ) {
                        append(" " + stringResource(id = R.string.min_1))
                    }
                }
                AppAnnotatedText(
                    text = selectText,
                    color = PrimaryTextColor,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center
                )
                // Padding comes before clickable here, so only the 16dp icon responds to taps. The
                // points icon below puts clickable first, which makes its 2dp start padding part
                // of the touch area.
                Icon(
                    painter = painterResource(id = R.drawable.ic_info_new),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(start = 2.dp)
                        .size(16.dp)
                        .clickable { onSelectInfoClick() },
                    tint = SecondaryTextColor
                )
            }

            // pointsRow and creditsRow link to each other's edges, forming a chain from 12dp past
            // the guideline to the end guideline. Both use fillToConstraints, so they share that
            // span instead of sizing to their content.
            Row(
                modifier = Modifier.constrainAs(pointsRow) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(middleGuideline, 12.dp)
                    end.linkTo(creditsRow.start)
                    width = Dimension.fillToConstraints
                },
                verticalAlignment = Alignment.CenterVertically
            ) {
                AppText(
                    text = stringResource(id = R.string.points),
                    color = PrimaryTextColor,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Start
                )
                Icon(
                    painter = painterResource(id = R.drawable.ic_info_new),
                    contentDescription = "",
                    modifier = Modifier
                        .clickable { onPointsInfoClick() }
                        .padding(start = 2.dp)
                        .size(16.dp),
                    tint = SecondaryTextColor
                )
            }

            Row(
                modifier = Modifier.constrainAs(creditsRow) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(pointsRow.end)
                    end.linkTo(endGuideline)
                    width = Dimension.fillToConstraints
                },
                verticalAlignment = Alignment.CenterVertically
            ) {
                AppText(
                    text = stringResource(id = R.string.credits),
                    color = PrimaryTextColor,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Start
                )
                // The arrow turns 180 degrees only when this category's fieldErrors entry has
                // value true; a null entry or false leaves it at 0.
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_up_narrow_wide),
                    contentDescription = "",
                    modifier = Modifier
                        .rotate(if (fieldError?.value == true) 180f else 0f)
                        .size(16.dp)
                        .clickable { onSortInfoClick() },
                    tint = SecondaryTextColor
                )
            }
        }
    }
}

/**
 * One row of the list. The whole row is toggleable and reports the new checked value. The
 * thumbnail has its own clickable, which takes taps on the image for onImgClick. The background
 * highlights when the model's isSelected is true, while the icon drawable follows checked.
 */
@Composable
fun VideoItem(
    enabled: Boolean,
    videoItemUI: VideoUIModel,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    onImgClick: () -> Unit
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (videoItemUI.isSelected) SelectedItemBackground else ItemBackground)
            .toggleable(
                value = checked,
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onValueChange = { onCheckedChange(it) }
            )
    ) {
        val (thumbnail, title, points, credits, icon, overlay) = createRefs()
        // Points and credits chain between 12dp past this guideline and the 24dp end guideline,
        // splitting that span as in the header.
        val middleGuideline = createGuidelineFromStart(0.56f)
        val endGuideline = createGuidelineFromEnd(24.dp)

        // The image is fixed at 48dp and clipped to a circle, with its background drawn inside the
        // clip. The 8dp top and bottom margins make each row at least 64dp tall.
        NetworkImage(
            videoItemUI.thumbnail,
            modifier = Modifier
                .clickable { onImgClick() }
                .constrainAs(thumbnail) {
                    top.linkTo(parent.top, 8.dp)
                    bottom.linkTo(parent.bottom, 8.dp)
                    start.linkTo(parent.start, 16.dp)
                }
                .size(48.dp, 48.dp)
                .clip(CircleShape)
                .background(ThumbnailBackground),
            contentScale = ContentScale.Crop
        )

        // Title and creator sit between the thumbnail and the guideline, each capped at two lines
        // with an ellipsis. A long title makes the row taller instead of running into the points
        // column.
        Column(
            modifier = Modifier.constrainAs(title) {
                top.linkTo(parent.top, 8.dp)
                bottom.linkTo(parent.bottom, 8.dp)
                start.linkTo(thumbnail.end, 8.dp)
                end.linkTo(middleGuideline, 8.dp)
                width = Dimension.fillToConstraints
            }
        ) {
            AppText(
                text = videoItemUI.title,
                color = PrimaryTextColor,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            AppText(
                text = videoItemUI.creator,
                color = SecondaryTextColor,
                fontSize = 10.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }

        AppText(
            text = videoItemUI.points.toString(),
            modifier = Modifier.constrainAs(points) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(middleGuideline, 12.dp)
                end.linkTo(credits.start)
                width = Dimension.fillToConstraints
            },
            color = PointsTextColor,
            textAlign = TextAlign.Start
        )

        AppText(
            text = videoItemUI.credits.toString(),
            modifier = Modifier.constrainAs(credits) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(points.end)
                end.linkTo(endGuideline)
                width = Dimension.fillToConstraints
            },
            color = PrimaryTextColor,
            textAlign = TextAlign.Start
        )

        // The drawable switches to remove when checked. The tint has three cases. Traced from
        // VideoList with the second of three videos selected: the second is checked and gets
        // RemoveIconTint, and the others are enabled and unselected, so they get DisabledIconTint.
        // With none selected, enabled is false and every icon gets AddIconTint.
        Icon(
            painter = painterResource(
                id = if (checked) R.drawable.ic_remove_team_video else R.drawable.ic_add_video_to_team
            ),
            contentDescription = "Add Video To Team",
            modifier = Modifier
                .constrainAs(icon) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end, 16.dp)
                }
                .size(20.dp),
            tint = if (checked) {
                RemoveIconTint
            } else if (enabled && !videoItemUI.isSelected) {
                DisabledIconTint
            } else {
                AddIconTint
            }
        )

        // Covers an unselected item with a dimmed layer that swallows its clicks.
        if (enabled && !videoItemUI.isSelected) {
            // The height fills the row from parent top to bottom, and the layer is declared last,
            // so it lies over the row. Its empty click handler consumes taps before the row's
            // toggle sees them. While one video in the category is selected, another can be picked
            // only after that one is removed.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(DisabledOverlay)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {}
                    )
                    .constrainAs(overlay) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        height = Dimension.fillToConstraints
                    }
            )
        }
    }
}
