/*
 * Composables for a poll detail screen and its onboarding overlay, all fed by PollingViewModel.
 * The screen collects pollDetailState and draws most of its parts only while that state is
 * ViewState.Success, casting the payload to PollingDetailModel. The detail card turns the model's
 * options into buttons whose taps report the option's position. The scrolling list also shows
 * recent trades, with a pinned copy of their title. When pollItemOffSet holds a value, a
 * full-screen layer dims the screen, cuts a rounded hole over one poll item, shows a tooltip above
 * it and forwards taps inside the hole as index 0.
 */
package poll.detail

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Circle
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.drabetia.betterhome.ui.homeutil.dpToPx
import com.drabetia.betterhome.ui.homeutil.showTooltip
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import com.drabetia.common.model.PollItem
import com.drabetia.common.model.PollTradeFeed
import com.drabetia.common.model.PollingDetailModel
import com.drabetia.home.poll.viewmodel.PollingViewModel
import com.drabetia.prod.R
import result.UiState as ViewState
import app.text.ViewUtils
import app.theme.ColorTokens
import app.ui.widgets.SourceLink
import app.theme.AppTypography
import app.showcase.ArrowDirection as TooltipArrow
import app.ui.widgets.AppText
import app.ui.widgets.ElevatedSurface
import app.ui.widgets.TopAppBar
import winning.model.HomePollItemOffSet
import kotlinx.coroutines.flow.asStateFlow

/**
 * Draws the onboarding layer: a faint black bitmap with a transparent rounded hole over the poll
 * item described by highlightRect, plus a tooltip. Only a tap inside the hole reaches
 * onBackGroundClick, always with 0. When pollOffSet is null, nothing is composed at all.
 */
@Composable
fun DrawPollOnBoardingScene(highlightRect: HomePollItemOffSet, onBackGroundClick: (Int) -> Unit) {
    val pollOffSet = highlightRect.pollOffSet
    val itemHeight = highlightRect.itemHeight
    if (pollOffSet != null) {
        val mContext = LocalContext.current

        val screenWidthDP = LocalConfiguration.current.screenWidthDp
        // Screen width in pixels. It becomes the right edge of the hole, so the hole always spans
        // the full width.
        val widthPx = ViewUtils.dpToPx(
            mContext,
            screenWidthDP.toFloat()
        )

        val animatedWidth = widthPx


        // CLEAR sets every pixel it covers to fully transparent. That only makes a see-through
        // hole because drawing goes into the offscreen bitmap, not straight onto the screen
        // canvas.
        val transparentPaint = Paint().apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            style = Paint.Style.FILL
        }

        // Minimal shadow paint
        val shadowPaint =
            Paint(Paint.ANTI_ALIAS_FLAG)
                .apply {
                    // Alpha 20 of 255 is about 8% black.
                    color = ContextCompat.getColor(mContext, android.R.color.black)
                    alpha = 20 // Very minimal shadow
                }

        val localDensityConfig = LocalConfiguration.current

        // Shadow area - covers entire screen
        val shadowRect =
            android.graphics.Rect(
                0,
                0,
                dpToPx(localDensityConfig.screenWidthDp).toInt(),
                dpToPx(localDensityConfig.screenHeightDp).toInt()
            )

        // Tap area over the highlighted poll item
        val highlightBounds =
            Rect(
                Offset(0f, pollOffSet.y),
                Offset(ViewUtils.dpToPx(mContext, widthPx), pollOffSet.y + itemHeight)
            )

        // A new ARGB_8888 bitmap is allocated each time this composes. It needs an alpha channel,
        // or CLEAR could not leave transparent pixels.
        val bitmap =
            Bitmap.createBitmap(
                dpToPx(localDensityConfig.screenWidthDp).toInt(),
                dpToPx(localDensityConfig.screenHeightDp).toInt(),
                Bitmap.Config.ARGB_8888
            )

        val canvas = android.graphics.Canvas(bitmap)

        // zIndex 8 stacks this layer above lower-z siblings. The no-op clickable with no
        // indication takes taps anywhere on the layer, so they do not fall through to the content
        // underneath.
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .zIndex(8f)
                    .background(Color.Black.copy(alpha = 0.05f))
                    // rippleClickable's body (betterhome.ui): takes the tap, draws no ripple.
                    .clickable(remember { MutableInteractionSource() }, null) {},
            contentAlignment = Alignment.TopCenter
        ) {
            Canvas(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .pointerInput(highlightBounds) {
                            // The detector is keyed on highlightBounds, so it restarts when the
                            // bounds change. Example: with pollOffSet.y = 400 and itemHeight =
                            // 120, a tap at y = 450 is inside and calls onBackGroundClick(0),
                            // while a tap at y = 300 does nothing.
                            detectTapGestures { offset ->
                                if (highlightBounds.contains(offset)) {
                                    onBackGroundClick(0)
                                }
                            }
                        }
            ) {
                val screenCanvas = drawContext.canvas.nativeCanvas

                // Draw the shadow and the transparent hole into the bitmap, then show the bitmap
                canvas.drawRect(shadowRect, shadowPaint)
                // The hole covers the same vertical span as the tap bounds, from the item's top to
                // its top plus itemHeight, and runs from x = 0 to the screen width in pixels.
                val rectF =
                    android.graphics.RectF(
                        0f,
                        pollOffSet.y,
                        animatedWidth,
                        pollOffSet.y + itemHeight
                    )
                // Both corner radii are 8dp, converted to pixels so the rounding looks the same at
                // any density.
                canvas.drawRoundRect(
                    rectF,
                    ViewUtils.dpToPx(mContext, 8f),
                    ViewUtils.dpToPx(mContext, 8f),
                    transparentPaint
                )
                // The bitmap is drawn at the origin, so coordinates inside it match screen-canvas
                // coordinates and the hole lines up with the item.
                screenCanvas.drawBitmap(bitmap, 0f, 0f, Paint())
            }

            // The tooltip goes two item heights above the item's top, converted back to dp.
            // Example: y = 600 px and itemHeight = 120 px give 360 px before conversion. If that
            // result is negative, the offset moves the tooltip upward.
            val tooltipY = ViewUtils.pxToDp(mContext, pollOffSet.y - itemHeight * 2).toInt()
            Box(Modifier.offset(y = tooltipY.dp)) {
                // The tooltip is as wide as the screen in dp, with its arrow pointing down toward
                // the hole.
                showTooltip(
                    width = screenWidthDP,
                    toolTipText = mContext.getString(R.string._please_click_here),
                    direction = TooltipArrow.DownwardCenter
                )
            }
        }
    }
}

/**
 * One full-width, 48dp, white outlined option. A tap simply calls onClick, and the caller decides
 * which index it reports.
 */
@Composable
fun PollOptionButton(
    index: Int,
    title: String,
    viewModel: PollingViewModel,
    onClick: () -> Unit
) {
    Button(
        onClick = { onClick() },
        modifier =
            Modifier
                .fillMaxWidth()
                .height(48.dp)
                .padding(vertical = 4.dp),
        elevation = null,
        shape = RoundedCornerShape(6.dp),
        border = BorderStroke(1.dp, ColorTokens.border),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.White,
            contentColor = ColorTokens.primary
        ),
    ) {
        // alignByBaseline works here because a Button's content lambda runs in a RowScope.
        AppText(
            text = title,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(end = 8.dp)
                    .alignByBaseline(),
            color = ColorTokens.textPrimary,
            fontSize = 14.sp,
            textAlign = TextAlign.Start,
        )
    }
}

/**
 * The full detail screen: a top bar, a share action, a scrolling list between the top bar and a
 * bottom "Place Opinion" button, and the onboarding layer on top. Both the bottom button and the
 * overlay call onPlaceOpinionClicked with 0.
 */
@Composable
fun PollingDetailsScreen(
    viewModel: PollingViewModel,
    onPlaceOpinionClicked: (Int) -> Unit,
    onBackPressed: () -> Unit
) {


    val context = LocalContext.current
    val recentTradeFeedList = rememberLazyListState()
    // The lifecycle-aware collection stops reading the flow while the lifecycle is below STARTED.
    // Every Success check below reads this one value.
    val detailState by viewModel.pollDetailState.collectAsStateWithLifecycle()


    val bottomBarHeight = 48 // bottom bar height
    val topBarHeight = 56 // top bar height
    val bottomNavigationPadding = 36 // bottom navigation height
    val configuration = LocalConfiguration.current
    val screenHeightDp = configuration.screenHeightDp
    // Height of the filler row shown when there are no trades. Example: 800dp screen - 56 - 48 -
    // 36 = 660dp.
    val remainingHeightDp =
        screenHeightDp - topBarHeight - bottomBarHeight - bottomNavigationPadding

    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        val (topBar, tradeFeed, placeOpinionButton, shareButton) = createRefs()

        TopAppBar(
            title = stringResource(R.string.event_details),
            modifier = Modifier.constrainAs(topBar) {
                top.linkTo(parent.top)
                absoluteLeft.linkTo(parent.absoluteLeft)
                absoluteRight.linkTo(parent.absoluteRight)
            },
            onBackPressed = { onBackPressed() }
        )

        // The share action exists only on Success, because its click handler reads shareLink from
        // the loaded model. When shareLink is null, a fixed download address is shared instead.
        if (detailState is ViewState.Success<*>) {
            IconButton(
                onClick = {
                    val intentBuilder = ShareCompat.IntentBuilder(context)
                        .setType("text/plain")
                    val chooserTitle = context.getString(R.string.share_poll)
                    val pollDetails = (detailState as ViewState.Success<PollingDetailModel>).data
                    intentBuilder.setText(pollDetails.shareLink ?: "https://app.example/download/")
                    context.startActivity(Intent.createChooser(intentBuilder.intent, chooserTitle))
                },
                modifier = Modifier
                    .constrainAs(shareButton) {
                        top.linkTo(topBar.top)
                        bottom.linkTo(topBar.bottom)
                        absoluteRight.linkTo(parent.absoluteRight)
                    }
                    .padding(horizontal = 8.dp)
            ) {
                Icon(imageVector = Icons.Filled.Share, contentDescription = null)
            }
        }

        // Top is tied to the bar's bottom and bottom to the button's top, and fillToConstraints
        // makes the list take exactly the space between them.
        Box(
            modifier = Modifier
                .constrainAs(tradeFeed) {
                    top.linkTo(topBar.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(placeOpinionButton.top)
                    height = Dimension.fillToConstraints
                }
                .fillMaxWidth(),
            contentAlignment = Alignment.TopCenter
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = recentTradeFeedList
            ) {
                // The card, the section and the rules disclaimer share one item at index 0
                // (PollingListItemContent), so the "Recent trades" title is always index 1.
                item {
                    // PollingListItemContent is built from the view model, the click callback, 0
                    // and a second collection of pollDetailState, and the result is invoked inside
                    // this first item.
                    with(PollingListItemContent(viewModel, onPlaceOpinionClicked, 0, viewModel.pollDetailState.collectAsStateWithLifecycle())) { invoke() }
                }
                // Before Success, the list holds only the first item, with no title, trades or
                // filler.
                if (detailState is ViewState.Success<*>) {
                    val tradeFeedItems =
                        (detailState as ViewState.Success<PollingDetailModel>).data.tradeFeed
                    item {
                        AppText(
                            text = stringResource(R.string._recent_trades),
                            modifier = Modifier.padding(start = 16.dp, top = 10.dp, bottom = 10.dp),
                            color = ColorTokens.textPrimary,
                            fontSize = 16.sp,
                        )
                    }
                    // A null or empty feed becomes one empty box of remainingHeightDp instead of
                    // trade cards.
                    if (!tradeFeedItems.isNullOrEmpty()) {
                        items(tradeFeedItems) { feed ->
                            RecentTradesFeed(feed = feed)
                        }
                    } else {
                        item {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(remainingHeightDp.dp)
                            )
                        }
                    }
                }
            }

            // remember keeps one derived state for the whole composition. derivedStateOf means
            // only changes in the first visible index, not every pixel of scrolling, trigger
            // recomposition of the reader.
            val firstVisibleItemIndex = remember {
                derivedStateOf { recentTradeFeedList.firstVisibleItemIndex }
            }
            // Pinned header once the details item has scrolled away
            if (firstVisibleItemIndex.value > 0) {
                // This is drawn after the LazyColumn in the same Box, so it sits on top of the
                // list. Its opaque background hides the rows scrolling beneath it. At index 1 it
                // covers the inline title, which is also first visible then.
                AppText(
                    text = stringResource(R.string._recent_trades),
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(ColorTokens.sectionBackground)
                        .align(Alignment.TopCenter)
                        .padding(start = 16.dp, top = 10.dp, bottom = 10.dp),
                    color = ColorTokens.textPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Start,
                )
            }
        }

        // Only the bottom is constrained, pinning the button to the parent's bottom edge. The
        // list's bottom constraint keeps the list from overlapping it.
        Button(
            onClick = { onPlaceOpinionClicked(0) },
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .constrainAs(placeOpinionButton) {
                    bottom.linkTo(parent.bottom)
                },
            elevation = null,
            shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp, bottomEnd = 0.dp, bottomStart = 0.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = ColorTokens.primary,
                contentColor = Color.White
            )
        ) {
            AppText(text = "Place Opinion")
        }
    }

    // The overlay target comes from a separate flow. A null value means no onboarding layer.
    val item by viewModel.pollItemOffSet.asStateFlow().collectAsStateWithLifecycle()
    // The layer needs both a loaded detail and a target, so it never appears over a loading or
    // failed screen.
    if (detailState is ViewState.Success<*> && item != null) {
        // The layer receives the same callback as the bottom button, so a tap inside the hole
        // works like pressing it with index 0.
        DrawPollOnBoardingScene(item!!, onPlaceOpinionClicked)
    }
}


/**
 * A raised card of option buttons for the loaded poll, drawn only on Success. Each button passes
 * its option's position to isDrawer.
 */
@Composable
fun PollingDetailsCard(
    model: PollingViewModel,
    modifier: Modifier,
    isDrawer: (Int) -> Unit
) {
    val rawMargin = model.pollDetailState.collectAsStateWithLifecycle().value
    if (rawMargin is ViewState.Success<*>) {
        val content = (rawMargin as ViewState.Success<PollingDetailModel>).data

        // Full width, wrapped height and 16dp padding are added after whatever the caller passed
        // in.
        val respectTo =
            modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(16.dp)
        ElevatedSurface(
            modifier = respectTo,
            shadowElevation = 8.dp,
            cornerRadius = 8.dp
        ) {
            // The options list comes straight from the model. If it is null, the card shows an
            // empty column.
            PollItemsColumn(
                model = model,
                list = content.pollingList,
                boostModifier = Modifier,
                assignScore = isDrawer
            )
        }
    }
}


/**
 * The "Event overview" card: a heading, one text per eventInfo entry and a source link. It only
 * draws when the detail is loaded and eventInfo has at least one entry.
 */
@Composable
fun PollDetailsSection(
    model: PollingViewModel,
    modifier: Modifier,
) {
    val uiState = model.pollDetailState.collectAsStateWithLifecycle().value
    val visibleOptions = model.visibleOptions.collectAsStateWithLifecycle()

    // Returning early leaves this composable empty until the state becomes Success.
    if (uiState !is ViewState.Success<*>) return

    val detail = (uiState as ViewState.Success<PollingDetailModel>).data

    if (!detail.eventInfo.isNullOrEmpty()) {
        // Only horizontal padding is added here.
        val resolvedModifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp)

        ElevatedSurface(
            modifier = resolvedModifier,
            shadowElevation = 8.dp,
            cornerRadius = 8.dp,
        ) {
            // The "Event overview" heading, the paragraphs, then the source link, as
            // PollDetailContent2 lays them out (its link's click handler stands nowhere).
            Column {
                AppText(
                    text = stringResource(R.string._event_overview),
                    color = ColorTokens.Heading,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W600,
                    textAlign = TextAlign.Center,
                )
                // Each entry is shown through toString(), so non-string entries appear as whatever
                // that method returns.
                detail.eventInfo?.forEach { info ->
                    AppText(text = info.toString())
                }
                SourceLink(url = detail.source, onClick = {})
            }
        }
    }
}

/**
 * A bullet row: a small dot and an annotated text. clickRating fires only when the tapped
 * character lies inside a string annotation whose tag equals label.
 */
@Composable
fun SelectableDotLabel(text: AnnotatedString, label: String, clickRating: (Int) -> Unit) {
    Row(
        modifier =
            Modifier
                .padding(top = 8.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
        verticalAlignment = Alignment.Top,
    ) {
        // The 5dp top padding moves the 8dp dot down to sit beside the first line of text, since
        // the row aligns its children to the top.
        Icon(
            imageVector = Icons.Filled.Circle,
            contentDescription = "Dot icon",
            modifier =
                Modifier
                    .padding(top = 5.dp)
                    .height(8.dp)
                    .width(8.dp),
            tint = ColorTokens.dot
        )
        // The text takes all remaining width, so long labels wrap beside the dot instead of
        // pushing it away.
        ClickableText(
            text = text,
            modifier =
                Modifier
                    .padding(start = 8.dp)
                    .weight(1f),
            style = TextStyle(color = ColorTokens.dotText, fontFamily = AppTypography.fontFamily),
            onClick = { offset ->
                text.getStringAnnotations(tag = label, start = offset, end = offset)
                    .firstOrNull()
                    ?.let { clickRating(offset) }
            }
        )
    }
}


/**
 * Lays out one PollOptionButton per poll item, in list order. The caller's callback gets that
 * item's zero-based position, so tapping the third option calls assignScore(2).
 */
@Composable
fun PollItemsColumn(
    model: PollingViewModel,
    list: List<PollItem>?,
    boostModifier: Modifier,
    assignScore: (Int) -> Unit
) {
    Column(modifier = boostModifier) {
        // A null list draws an empty column, with no buttons and no error.
        list?.forEachIndexed { id, item ->
            PollOptionButton(
                index = id,
                title = item.title,
                viewModel = model,
                onClick = { assignScore(id) }
            )
        }
    }
}

/**
 * One trade card in the feed. It shows only the trade's user name, or an empty string when that
 * name is null.
 */
@Composable
fun RecentTradesFeed(feed: PollTradeFeed) {
    ElevatedSurface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp),
        shadowElevation = 8.dp,
        cornerRadius = 8.dp,
        color = Color.White
    ) {
        AppText(text = feed.userName ?: "")
    }
}
