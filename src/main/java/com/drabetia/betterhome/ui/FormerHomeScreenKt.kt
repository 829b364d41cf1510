/*
 * Builds the home tab's screens: the banner and streak entry points, the category grid that
 * expands and collapses, the subcategory chips, onboarding overlays that spotlight an event or a
 * poll, the streak and spin-wheel dialogs, routing for push notifications, and the paged feed of
 * events. HomeScreen composes HomeScreenContent2, a scaffold whose body is HomeScreenLayout, and
 * then HandleHomeDialogs. HomeScreenLayout asks for metadata, LoadEventsPaging builds the section
 * list once metadata and the first page refresh are ready, and HomeContent splits that list into
 * header sections and the paged events. Most coordination goes through MutableStateFlow fields on
 * the two view models. These act as one-shot signals: a composable reacts when a value becomes
 * Success, then sets it back to Idle so the action runs only once.
 */
package com.drabetia.betterhome.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.FloatingActionButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect as GeometryRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import compat.paging.items
import app.user.isLoggedIn
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import app.analytics2.EventTracker
import com.drabetia.betterhome.ui.homeutil.LifeCycleScreenStateObservable as ObserveLifecycle
import com.drabetia.betterhome.ui.homeutil.showArrowHighlight as ShowArrowHighlight
import com.drabetia.betterhome.ui.homeutil.showTooltip as ShowTooltip
import com.drabetia.betterhome.ui.homeutil.dpToPx as screenDpToPx
import com.drabetia.common.model.BannerResponse
import com.drabetia.common.model.BannerSubItem
import app.account.EventsItem
import com.drabetia.common.model.InstrumentState
import com.drabetia.common.model.PollItem
import com.drabetia.common.model.SpinWheelResponseModel
import app.error.ApiException2
import app.ui.widgets.FullScreenLoader
import app.ui.widgets.InfoDialog
import app.ui.widgets.NetworkImage
import app.ui.widgets.AppText as TextComponent
import com.drabetia.common.utils.DisplayUtils
import com.drabetia.home.bottom_tab_live_events.FormerHomeScreenViewState
import com.drabetia.home.components.EventsLoadingIndicator
import com.drabetia.home.components.StreaksSpinWheelDialog
import app.ui.SpinWheelDialogState as DialogType
import opinion.models.HomeScreenCategoryModel
import opinion.models.HomeScreenMetaData
import opinion.models.HomeScreenSubCategoryModel
import winning.model.HomeEventItemOffSet
import winning.model.HomePollItemOffSet
import com.drabetia.prod.R
import app.showcase.ArrowDirection
import app.home.HighlightOption
import app.spinwheel.SpinWheelFragment
import app.contest2.ContestStatus as ActivityType
import result.UiState as ViewState
import app.theme.ColorTokens as AppColors
import app.navigation.IntentProvider as Tube11Finder
import com.drabetia.uicomponents.FlowItems
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Draws the banner strip through homeActivityViewModel.bannerComponent and supplies two click
 * handlers. A banner tap starts the category screen through the shared result launcher. A streak
 * tap stores a dialog type and pushes a StreaksDialog into dialogState, which HandleHomeDialogs
 * observes and shows as a SpinWheelDialog with no spin response.
 */
@Composable
fun HomeBannerSection(
    modifier: Modifier,
    bannerList: List<BannerResponse>,
    homeComposeViewModel: HomeComposableViewModel,
    activityResult: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
    homeActivityViewModel: HomeActivityBetterViewModel,
) {
    // A null banner id becomes an empty string before the intent is built, and the third argument
    // is always passed empty.
    val onBannerClick: (BannerResponse) -> Unit = {
        homeComposeViewModel.analyticsGateway.logEvent("BannerClicked")
        activityResult.launch(homeComposeViewModel.getCategoryIntent(context, it.id.orEmpty(), ""))
    }
    // Maps the streak's status string, compared against enum names, to a dialog type. Every branch
    // copies the same title and description, so only the dialog type changes. For example, status
    // "UPCOMING" gives UnlocksTomorrow. Any other value, including null, falls to
    // AlreadyCompletedTask.
    val onStreakClick: (BannerSubItem) -> Unit = {
        var title = ""
        var description = ""
        var dialogState = DialogType.NoDialog

        when (it.status) {
            ActivityType.ONGOING.name -> {
                dialogState = DialogType.OnGoingTask
                title = it.title.orEmpty()
                description = it.description.orEmpty()
            }
            ActivityType.UPCOMING.name -> {
                dialogState = DialogType.UnlocksTomorrow
                title = it.title.orEmpty()
                description = it.description.orEmpty()
            }
            else -> {
                dialogState = DialogType.AlreadyCompletedTask
                title = it.title.orEmpty()
                description = it.description.orEmpty()
            }
        }

        homeComposeViewModel.dialog = dialogState
        homeComposeViewModel.analyticsGateway.logEvent("StreaksBannerClicked")
        homeComposeViewModel.dialogState.value = FormerHomeScreenViewState.StreaksDialog(title, description)
    }
    // The streak callback gets a nullable item, and null taps are dropped by let before
    // onStreakClick runs.
    homeActivityViewModel.bannerComponent.Content(modifier, bannerList, onBannerClick) { it?.let(onStreakClick) }
}

/**
 * Shows the categories in a five-column grid that cannot be scrolled. With five or more
 * categories, the first row holds four categories plus an arrow cell. Tapping the arrow shows
 * every row or goes back to the first row, and the grid height changes to match in steps of 70dp
 * per row.
 */
@Composable
fun CategoryGridSection(
    modifier: Modifier,
    categoryList: List<HomeScreenCategoryModel>,
    onCategoryClicked: (HomeScreenCategoryModel) -> Unit,
    homeComposableViewModel: HomeComposableViewModel,
) {
    // The fifth cell of the grid is taken by the expand/collapse arrow
    val categories = if (categoryList.size >= 5) {
        // The blank model is only a marker for the slot, and it is later found by position. For
        // example, seven categories become a list of eight: the marker sits at index 4, and the
        // original items 4 to 6 move to indexes 5 to 7.
        categoryList.toMutableList().apply {
            add(4, HomeScreenCategoryModel())
        }
    } else {
        categoryList
    }
    // Remembered with categories as the key, so a changed list restores the collapsed slice.
    // slice(0..4) is inclusive and yields five entries: four categories and the marker.
    val show5Item = remember(categories) {
        mutableStateOf(
            if (categories.size >= 5) {
                categories.slice(0..4)
            } else {
                categories
            },
        )
    }
    // The grid gets an explicit height because its own scrolling is off. 70dp is one row, and the
    // height is also reset whenever categories changes.
    val gridHeight = remember(categories) {
        mutableStateOf(70.dp)
    }

    Row(
        modifier = modifier
            .padding(start = 8.dp, top = 8.dp, end = 8.dp)
            .animateContentSize()
            .background(AppColors.screenBackground)
            .fillMaxWidth()
            .wrapContentSize(),
    ) {
        // The five fixed columns match the five-entry collapsed row, so that row fills exactly one
        // grid line.
        LazyVerticalGrid(
            columns = GridCells.Fixed(5),
            modifier = Modifier.height(gridHeight.value),
            userScrollEnabled = false,
        ) {
            // Checks the original list size. A size of five or more is also the case in which the
            // marker was inserted, so the arrow branch applies only then.
            if (categoryList.size >= 5)
                // The cell whose first position in categories is index 4 is drawn as the arrow,
                // and every other cell is drawn as a normal category.
                items(show5Item.value) { categoryItem ->
                    if (categories.indexOf(categoryItem) == 4) {
                        // key(categories) ties the arrow's remembered icon to the current list, so
                        // a new list starts the arrow with the "more" icon again.
                        key(categories) { CategoryExpandSection {
                            // A five-entry slice means the grid is collapsed, so it expands to all
                            // entries with the height set by whole rows, rounded up. For example,
                            // eight entries give (8 + 4) / 5 = 2 rows, which is 140dp.
                            if (show5Item.value.size == 5) {
                                show5Item.value = categories
                                gridHeight.value = (70 * ((categories.size + 4) / 5)).dp
                            } else {
                                // Collapsing restores the same five-entry slice and the one-row
                                // height as the first composition.
                                show5Item.value = categories.slice(0..4)
                                gridHeight.value = 70.dp
                            }
                        } }
                    } else {
                        CategoryItemSection(categoryItem) { onCategoryClicked(categoryItem) }
                    }
                }
            else
                items(show5Item.value) { categoryItem ->
                    CategoryItemSection(categoryItem) { onCategoryClicked(categoryItem) }
                }
        }
    }
}

/**
 * The arrow cell keeps its own more/less icon state, separate from the grid's expansion state. The
 * two stay in step because each tap flips the icon and then calls onArrowClicked, which flips the
 * grid. Passing null as the indication turns off the visual press feedback.
 */
@Composable
fun CategoryExpandSection(onArrowClicked: () -> Unit) {
    val rotationAngle = remember {
        mutableStateOf(0f)
    }
    val arrowIcon = remember {
        mutableStateOf(R.drawable.ic_more_home_category)
    }
    ConstraintLayout(
        modifier = Modifier
            .wrapContentSize()
            .wrapContentWidth()
            .padding(6.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) {
                // Flips between the two drawables. Any icon other than the "more" one is treated
                // as "less".
                if (arrowIcon.value == R.drawable.ic_more_home_category)
                    arrowIcon.value = R.drawable.ic_less_home_category
                else
                    arrowIcon.value = R.drawable.ic_more_home_category
                // The callback runs after the icon flip, within the same tap handler.
                onArrowClicked()
            },
    ) {
        // A single reference, centered in the parent, so the 58dp icon lines up with the category
        // images next to it.
        val (arrowRef) = createRefs()
        Image(
            painter = painterResource(arrowIcon.value),
            contentDescription = "",
            modifier = Modifier
                .height(58.dp)
                .wrapContentWidth()
                .constrainAs(arrowRef) { centerTo(parent) },
            contentScale = ContentScale.Fit,
        )
    }
}

/**
 * One grid cell: a 58dp image loaded asynchronously from the category's imageUrl. The whole padded
 * column is the click target.
 */
@Composable
fun CategoryItemSection(
    categoryItem: HomeScreenCategoryModel,
    onCategoryClicked: () -> Unit,
) {
    Column(
        modifier = Modifier
            .wrapContentSize()
            .wrapContentWidth()
            .padding(6.dp)
            .clickable { onCategoryClicked() },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(contentAlignment = Alignment.Center) {
            // The SVG decoder factory is added to the request so that SVG image URLs can be
            // decoded.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(categoryItem.imageUrl)
                    .decoderFactory(SvgDecoder.Factory())
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .height(58.dp)
                    .wrapContentWidth(),
                contentScale = ContentScale.Fit,
            )
        }
    }
}

/**
 * Runs the dialog side of the home screen. On the second lifecycle callback it restores the search
 * hint and may fetch the spin wheel. It then shows the streak or spin dialog from dialogState, a
 * full-screen loader while a reward is being sent, and the SpinWheelFragment once spin data
 * arrives.
 */
@Composable
fun HandleHomeDialogs(
    homeComposableViewModel: HomeComposableViewModel,
    homeContainerViewModel: HomeActivityBetterViewModel,
) {
    // Precondition: the screen must be hosted in an AppCompatActivity. Otherwise this cast throws,
    // and the fragment manager used below would not be available.
    val activity = LocalContext.current as AppCompatActivity

    // Collected at this level so the lifecycle callback reads the latest open-poll-tab value when
    // it fires.
    val openPollTabState =
        homeContainerViewModel.observeOpenPollTab().collectAsStateWithLifecycle()

    ObserveLifecycle(
        LocalLifecycleOwner.current,
        {},
        {
            // Copies the stored hint details back into the hint state each time this callback
            // runs.
            homeContainerViewModel.searchHintState.value = homeContainerViewModel.searchHintDetails
            // Any value that is not Success, such as Idle or Loading, counts as the poll tab not
            // being opened.
            val isPollTabOpened = if (openPollTabState.value is ViewState.Success) {
                (openPollTabState.value as ViewState.Success<Boolean>).data
            } else {
                false
            }
            // The spin-wheel fetch is skipped when a poll-tab open is pending or the user is not
            // logged in.
            if (!isPollTabOpened) {
                if (homeComposableViewModel.user.isLoggedIn) {
                    homeComposableViewModel.fetchSpinTheWheel()
                }
            }
        },
        {},
    )

    // dialogState holds a SpinTheWheel, a StreaksDialog, or null. Null, or any other state,
    // composes no dialog.
    val spinTheWheelState =
        homeComposableViewModel.dialogState.asStateFlow().collectAsStateWithLifecycle()
    spinTheWheelState.value?.let {
        when (it) {
            is FormerHomeScreenViewState.SpinTheWheel -> {
                val spinWheelResponse = it.spinWheelResponse
                // The wheel dialog appears only when completed is exactly true. A false or null
                // value shows nothing.
                if (spinWheelResponse.completed == true) {
                    homeComposableViewModel.analyticsGateway.logEvent(
                        "StreaksSpinTheWheelVisible",
                    )
                    // preSpwDescription goes into the title slot and preSpwSubTitle into the
                    // description slot.
                    SpinWheelDialog(
                        homeComposableViewModel,
                        spinWheelResponse,
                        spinWheelResponse.preSpwDescription.orEmpty(),
                        spinWheelResponse.preSpwSubTitle.orEmpty(),
                    )
                }
            }
            is FormerHomeScreenViewState.StreaksDialog -> {
                // A null response marks a streak-info dialog. SpinWheelDialog's result callback
                // returns early when it receives null, so this path never sends reward data.
                SpinWheelDialog(
                    homeComposableViewModel,
                    null,
                    it.title,
                    it.description,
                )
            }
            else -> {}
        }
    }

    // SpinWheelDialog sets this state to Loading before it sends the reward, so the loader covers
    // the screen until a result arrives.
    val spinWheelRewardState =
        homeComposableViewModel.spinWheelRewardState.asStateFlow().collectAsStateWithLifecycle().value
    if (spinWheelRewardState is ViewState.Loading) {
        FullScreenLoader()
    } else if (spinWheelRewardState is ViewState.Success) {
        // The Success is consumed by resetting the state to Idle before the home refresh is
        // requested. This keeps later recompositions from refreshing again.
        homeComposableViewModel.spinWheelRewardState.value = ViewState.Idle()
        homeContainerViewModel.refreshHome(true)
    }

    // Each Success value shows the spin-wheel fragment once, and the state is then set back to
    // Idle.
    val spinWheelState = homeComposableViewModel.spinWheelState.asStateFlow().collectAsStateWithLifecycle()
    val spinWheelValue = spinWheelState.value
    if (spinWheelValue is ViewState.Loading) {
        FullScreenLoader()
    } else if (spinWheelValue is ViewState.Success) {
        val spinWheelResponse = (spinWheelState.value as ViewState.Success<SpinWheelResponseModel>).data
        // DialogFragment.show commits asynchronously, so onDismiss is assigned before the dialog
        // can be shown or dismissed.
        val spinWheelFragment = SpinWheelFragment.create(spinWheelResponse)
        spinWheelFragment.show(activity.supportFragmentManager, null)
        // On dismiss, the reward is sent with a null sequence replaced by 0 and a null streakId
        // replaced by an empty string.
        spinWheelFragment.onDismiss = {
            homeComposableViewModel.sendSpinWheelData(
                spinWheelResponse.rewardAmount,
                spinWheelResponse.activitySequence ?: 0,
                spinWheelResponse.streakId.orEmpty(),
            )
        }
        // Resetting to Idle keeps the next recomposition from creating and showing a second
        // fragment.
        homeComposableViewModel.spinWheelState.value = ViewState.Idle()
    }
}

/**
 * Event onboarding overlay. It dims the screen, cuts a transparent circle over the chosen event,
 * rings it in mint, places a pointing arrow, and forwards taps inside a rectangle around the event
 * to onEventOnBoardingTapped. Precondition: startOffset, endOffset and highlightContent must be
 * non-null, because they are read with !!.
 */
@Composable
fun DrawEventOnBoardingScene(
    offSetWidthHeight: Triple<HomeEventItemOffSet, Int, Int>,
    homeContainerViewModel: HomeActivityBetterViewModel,
) {
    // The search and secondary queries are cleared only on RESULT_OK with data whose
    // "exploreLiveEvents" extra equals the string "exploreLiveEvents".
    val activityLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            val intent = it.data
            if (intent != null && "exploreLiveEvents" == intent.getStringExtra("exploreLiveEvents")) {
                homeContainerViewModel.searchQueryState.value = null
                homeContainerViewModel.secondaryQueryState.value = null
            }
        }
    }
    // The triple holds the item's offsets, then its width and height in pixels.
    val (offsetItem, itemWidth, itemHeight) = offSetWidthHeight

    // The tap rectangle runs from one item height above the start offset to end.x plus one width,
    // and to end.y plus two heights. For example, start (20,300), end (200,300), width 100 and
    // height 80 give (20,220) to (300,460).
    val context = LocalContext.current
    // Area around the highlighted event that reacts to taps
    val highlightRect = GeometryRect(
        Offset(offsetItem.startOffset!!.x, offsetItem.startOffset!!.y - itemHeight),
        Offset(offsetItem.endOffset!!.x + itemWidth, offsetItem.endOffset!!.y + itemHeight + itemHeight),
    )

    Box(
        modifier = Modifier
            .fillMaxWidth(1f)
            .wrapContentHeight()
            .clipToBounds(),
    ) {
        // CLEAR erases the pixels it covers in the overlay bitmap, leaving a fully transparent
        // hole.
        val transparentSolidPaint = Paint().apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            style = Paint.Style.FILL
        }
        // Despite its name, this paint is black with alpha 20 out of 255, which gives a faint dim.
        val solidWhitePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(context, android.R.color.black)
            alpha = 20
        }
        val mintColor = colorResource(R.color.mint)

        val configuration = LocalConfiguration.current
        // Covers the whole screen in pixels, converted from the configuration's dp size, so the
        // dim reaches every edge.
        val rectTopView = Rect(
            0, 0,
            screenDpToPx(configuration.screenWidthDp).toInt(), screenDpToPx(configuration.screenHeightDp).toInt(),
        )
        // The overlay is drawn into its own bitmap so that the CLEAR paint erases only the dim
        // layer and not the Compose content under it.
        val bmpOverlay = Bitmap.createBitmap(
            screenDpToPx(configuration.screenWidthDp).toInt(), screenDpToPx(configuration.screenHeightDp).toInt(),
            Bitmap.Config.ARGB_8888,
        )
        val canvas = android.graphics.Canvas(bmpOverlay)
        // The tap detector is keyed on highlightRect, so it restarts when the rectangle changes.
        // Taps outside the rectangle do nothing.
        Canvas(
            modifier = Modifier
                .fillMaxSize(1f)
                .pointerInput(highlightRect) {
                    detectTapGestures { tapOffset ->
                        if (highlightRect.contains(tapOffset)) {
                            homeContainerViewModel.onEventOnBoardingTapped(context, activityLauncher)
                        }
                    }
                },
        ) {
            // The Compose draw scope's native canvas, which receives the finished overlay bitmap.
            val nativeCanvas = drawContext.canvas.nativeCanvas
            // The dim is filled before the hole is cut. In the other order, the fill would cover
            // the cleared circle again.
            canvas.drawRect(rectTopView, solidWhitePaint)
            // HighlightNo centers the spotlight on the start offset, and any other option centers
            // it on the end offset.
            val highlightOffset = if (offsetItem.highlightContent!! == HighlightOption.HighlightNo) {
                offsetItem.startOffset!!
            } else {
                offsetItem.endOffset!!
            }
            // The width and height are Ints, so the halves and quarters use integer division. For
            // example, offset (20,300) with width 100 and height 80 gives center (20 + 50 + 25,
            // 300 + 40) = (95, 340).
            val highlightCenter = Offset(
                highlightOffset.x + itemWidth / 2 + itemWidth / 4,
                highlightOffset.y + itemHeight / 2,
            )
            // Punches a transparent hole into the dimmed overlay
            canvas.drawCircle(highlightCenter.x, highlightCenter.y, 85f, transparentSolidPaint)
            // The translucent fill and the 10px stroke go directly onto the Compose canvas under
            // the bitmap. Inside radius 85 the bitmap is cleared, so they show through there.
            drawCircle(color = mintColor, radius = 85f, center = highlightCenter, alpha = 0.3f, style = Fill)
            drawCircle(color = mintColor, radius = 85f, center = highlightCenter, style = Stroke(width = 10f))
            // Drawn last, so the dim bitmap covers everything outside the cleared circle,
            // including the outer half of the stroke.
            nativeCanvas.drawBitmap(bmpOverlay, 0f, 0f, Paint())
        }
        // The arrow's vertical position is 1.5 radii below the end offset, truncated. For example,
        // end.y 300 gives 127.5 + 300, which becomes 427.
        ShowArrowHighlight((85f * 1.5 + offsetItem.endOffset!!.y).toInt(), offsetItem.highlightContent!!)
    }
}

/**
 * Poll onboarding overlay. It tints the screen with 5% black, places an invisible tap target over
 * the poll item, and shows a tooltip just inside the item's top. Nothing is composed when the item
 * offset is null.
 */
@Composable
fun DrawPollOnBoardingScene(
    homeContainerViewModel: HomeActivityBetterViewModel,
    offsetSizeValue: HomePollItemOffSet,
) {
    val context = LocalContext.current
    // Unlike the event overlay, any RESULT_OK clears both queries, whatever the returned data.
    val activityResult = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            homeContainerViewModel.searchQueryState.value = null
            homeContainerViewModel.secondaryQueryState.value = null
        }
    }
    val itemOffset = offsetSizeValue.offset
    val itemHeight = offsetSizeValue.height
    // With no measured offset yet, the overlay is left out entirely.
    if (itemOffset != null) {
        // The right edge in dp: the screen width minus a 16dp margin.
        val endX = LocalConfiguration.current.screenWidthDp - 16f
        GeometryRect(
            Offset(DisplayUtils.dpToPx(context, 16f), itemOffset.y),
            Offset(DisplayUtils.dpToPx(context, endX), itemOffset.y + itemHeight),
        )
        Box(
            modifier = Modifier
                .fillMaxSize(1f)
                .background(Color.Black.copy(alpha = 0.05f))
                .clipToBounds(),
        ) {
            // Pixel position one fifth of the way down the item. For example, y 600 and height 250
            // give 650px, which is then converted to dp and truncated for the tooltip.
            val tooltipY = itemOffset.y + itemHeight / 5
            // The item's pixel height and top are converted to dp, so this empty box sits exactly
            // over the poll item and catches taps there.
            Box(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .height(DisplayUtils.pxToDp(context, itemHeight.toFloat()))
                    .offset(0.dp, DisplayUtils.pxToDp(context, itemOffset.y))
                    .pointerInput(Unit) {
                        // Any tap inside the box starts the poll flow through the launcher that
                        // clears the queries on success.
                        detectTapGestures {
                            homeContainerViewModel.onPollOnBoardingTapped(context, activityResult)
                        }
                    },
                contentAlignment = Alignment.Center,
            ) {}
            ShowTooltip(
                DisplayUtils.pxToDp(context, tooltipY).value.toInt(),
                stringResource(R.string._please_select_the_question_to_trade),
                ArrowDirection.UpwardCenter,
            )
        }
    }
}

/**
 * Entry point of the home tab. The content view model defaults to a Hilt-provided instance, and
 * the same instance is passed to both the content and the dialog handler so they share its state.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HomeScreen(
    navHostController: NavHostController,
    bottomSheetState: ModalBottomSheetState,
    homeContainerViewModel: HomeActivityBetterViewModel,
    homeComposableViewModel: HomeComposableViewModel = hiltViewModel(),
    tube11Finder: Tube11Finder,
) {
    HomeScreenContent2(
        tube11Finder,
        navHostController,
        bottomSheetState,
        homeContainerViewModel,
        homeComposableViewModel,
    )
    HandleHomeDialogs(homeComposableViewModel, homeContainerViewModel)
}

/**
 * Turns four notification signals into one-time actions. Event ids, deep links and poll ids each
 * start a screen through the shared launcher, and an open-poll-tab request switches the instrument
 * to POLL. Each signal is reset to Idle once it has been acted on.
 */
@Composable
fun HandlePushNotification(
    context: Context,
    homeComposableViewModel: HomeComposableViewModel,
    homeActivityViewModel: HomeActivityBetterViewModel,
    activityResult: ManagedActivityResultLauncher<Intent, ActivityResult>,
) {
    val notificationPollIdState =
        homeActivityViewModel.pushEventIdState.asStateFlow().collectAsStateWithLifecycle()
    if (notificationPollIdState.value is ViewState.Success) {
        // LaunchedEffect(Unit) runs once each time this branch enters composition. Resetting the
        // state to Idle removes the branch, so a later Success enters again and runs again.
        LaunchedEffect(Unit) {
            // The id is read when the effect starts, so the value that caused the Success is the
            // one used.
            val eventId = (notificationPollIdState.value as ViewState.Success<String>).data
            activityResult.launch(
                homeComposableViewModel.buildEventIntent(context, eventId, ""),
            )
            // Clearing the signal after launching removes the effect from composition until the
            // next push arrives.
            homeActivityViewModel.pushEventIdState.value = ViewState.Idle()
        }
    }

    val notificationEventIdState =
        homeActivityViewModel.pushDeepLinkState.asStateFlow().collectAsStateWithLifecycle()
    if (notificationEventIdState.value is ViewState.Success) {
        LaunchedEffect(Unit) {
            val deepLink = (notificationEventIdState.value as ViewState.Success<String>).data
            activityResult.launch(
                homeComposableViewModel.buildDeepLinkIntent(context, deepLink),
            )
            homeActivityViewModel.pushDeepLinkState.value = ViewState.Idle()
        }
    }

    val notificationMessagePollIdState =
        homeActivityViewModel.pushPollIdState.asStateFlow().collectAsStateWithLifecycle()
    if (notificationMessagePollIdState.value is ViewState.Success) {
        LaunchedEffect(Unit) {
            val pollId = (notificationMessagePollIdState.value as ViewState.Success<Int>).data
            activityResult.launch(
                homeComposableViewModel.pollNavigator.buildTertiaryIntent(context).apply {
                    putExtra("poll_id", pollId)
                },
            )
            homeActivityViewModel.pushPollIdState.value = ViewState.Idle()
        }
    }

    // Reads the same open-poll-tab flow as HandleHomeDialogs. Switching to POLL here reaches
    // HomeScreenLayout's LaunchedEffect(instrument), which calls showInstrument, and openPollTab
    // is then set to Idle.
    val marketPlacePollIdState = homeActivityViewModel.observeOpenPollTab().collectAsStateWithLifecycle()
    if (marketPlacePollIdState.value is ViewState.Success) {
        LaunchedEffect(Unit) {
            homeComposableViewModel.updateInstrumentState(InstrumentState.POLL)
            homeActivityViewModel.openPollTab.value = ViewState.Idle()
        }
    }
}

/**
 * Lays out the scrolling home list: four fixed header items (indexes 0 to 3) followed by the paged
 * events. It also owns the shared result launcher that patches trade prices or switches to the
 * opinions tab, and it scrolls to the first event while event onboarding is pending.
 */
@Composable
private fun HomeContent(
    homeActivityViewModel: HomeActivityBetterViewModel,
    homeContentState: State<List<HomeScreenUi>>,
    homeComposableViewModel: HomeComposableViewModel,
    navHostController: NavHostController,
) {
    val listState = rememberLazyListState()
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    val activity = LocalContext.current as AppCompatActivity

    // Set again on every composition from bannerState. Any state other than Success gives an empty
    // banner list.
    val homeMetaData = remember { mutableStateOf<List<BannerResponse>>(emptyList()) }

    val bannerResponseState = homeActivityViewModel.bannerState.asStateFlow().collectAsStateWithLifecycle()

    if (bannerResponseState.value !is ViewState.Success) {
        homeMetaData.value = ArrayList()
    } else {
        homeMetaData.value = (bannerResponseState.value as ViewState.Success<List<BannerResponse>>).data
    }

    val homeSections = homeContentState.value

    // Precondition: a non-empty section list must contain an EventAndPoll, because the cast of a
    // null search result would throw. LoadEventsPaging always adds one when it builds the list.
    val sectionList = if (homeSections.isNotEmpty()) {
        (homeSections.firstOrNull { it is HomeScreenUi.EventAndPoll } as HomeScreenUi.EventAndPoll).pagingItemsList
    } else {
        null
    }

    // Everything except the events: in LoadEventsPaging's list these are the categories, the
    // subcategories and the Idle placeholder.
    val rest = if (homeSections.isNotEmpty()) {
        homeSections.filterNot { it is HomeScreenUi.EventAndPoll }
    } else {
        emptyList()
    }

    // A snapshot-state copy, remembered for each published list, that the result callback reads
    // when it patches prices.
    val categorySubCategoryDetails = remember(homeContentState.value) {
        homeContentState.value.toMutableStateList()
    }

    // Result codes: -101 may patch the prices of a loaded event and may open the opinions tab.
    // RESULT_OK opens that tab unless the data carries "exploreLiveEvents". 300 and 301 always
    // open it. Any other code is ignored.
    val activityResult = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        when (it.resultCode) {
            -101 -> {
                val intent = it.data
                if (intent != null) {
                    if (intent.hasExtra("Event_Id")) {
                        val eventID = intent.getIntExtra("Event_Id", 0)
                        // Missing price extras fall back to the string "5.0".
                        val tradePrice = intent.getStringExtra("Yes_Trade_Price") ?: "5.0"
                        val tradePriceNo = intent.getStringExtra("No_Trade_Price") ?: "5.0"

                        // Requires the last section to be the events. LoadEventsPaging adds
                        // EventAndPoll last, so this holds for lists it built.
                        if (categorySubCategoryDetails.isNotEmpty() &&
                            categorySubCategoryDetails.last() is HomeScreenUi.EventAndPoll
                        ) {
                            val homeTubeBody = categorySubCategoryDetails.last() as HomeScreenUi.EventAndPoll
                            val events = homeTubeBody.pagingItemsList
                            // Only items already loaded into the paging snapshot are searched. An
                            // event on a page that is not loaded is left as it is.
                            if (events.itemSnapshotList.items.any { event -> event.id == eventID }) {
                                val matchingOption =
                                    events.itemSnapshotList.items.indexOfFirst { option -> option.id == eventID }
                                if (matchingOption != -1) {
                                    events.itemSnapshotList.items[matchingOption].lastTradeYes = tradePrice
                                    events.itemSnapshotList.items[matchingOption].lastTradeNo = tradePriceNo
                                }
                            }
                        }
                    }

                    // Checked separately from Event_Id, so one result can both patch prices and
                    // switch tabs.
                    if (intent.hasExtra("Nav_to_opinion")) {
                        navigateToTab(HomeNavItem.OpinionsTab, navHostController)
                    }
                }
            }
            Activity.RESULT_OK -> {
                val intent = it.data
                // A null data intent also counts as "not exploring live events" and opens the
                // opinions tab.
                if (intent == null || !intent.hasExtra("exploreLiveEvents")) {
                    navigateToTab(HomeNavItem.OpinionsTab, navHostController)
                }
            }
            300, 301 -> navigateToTab(HomeNavItem.OpinionsTab, navHostController)
        }
    }

    HandlePushNotification(context, homeComposableViewModel, homeActivityViewModel, activityResult)

    // Indexes 0 to 3 are the header items, so index 4 is the first event. The scroll brings it
    // into view for onboarding when more than five events are loaded and the onboarding has not
    // been shown yet.
    if (sectionList != null && sectionList.itemSnapshotList.size > 5 &&
        !homeActivityViewModel.user.isEventOnBoardingShown()
    ) {
        coroutineScope.launch {
            listState.animateScrollToItem(4)
        }
    }

    // With no header sections, the list background is transparent instead of the screen colour.
    val modifier = Modifier
        .animateContentSize()
        .fillMaxWidth()
        .wrapContentHeight()
        .background(if (rest.isEmpty()) Color.Transparent else AppColors.screenBackground)
    LazyColumn(
        modifier = modifier,
        state = listState,
    ) {
        // The four header items always come first, in this order, and take indexes 0 to 3 that the
        // onboarding scroll counts on.
        item {
            HomeListGroup(rest, homeComposableViewModel, activityResult, context)
        }
        item {
            CategoryHeader(homeMetaData, rest, homeComposableViewModel, activityResult, context, homeActivityViewModel)
        }
        item {
            PollRowGroup(rest, homeComposableViewModel, activityResult, context)
        }

        item {
            FooterGroup(rest)
        }

        // Events are added only when the section list contains the paged data, and they start at
        // index 4.
        if (sectionList != null) {
            items(sectionList) { event ->
                PollsListItemContent(
                    homeActivityViewModel,
                    homeComposableViewModel,
                    sectionList,
                    activity,
                    activityResult,
                    context,
                    event,
                )
            }
        }
    }
}

/**
 * Wires the data side of the home list. It collects the published sections, passes instrument
 * changes to the container view model, asks for metadata once, runs LoadEventsPaging to build the
 * sections, and renders them with HomeContent.
 */
@Composable
fun HomeScreenLayout(
    homeContainerViewModel: HomeActivityBetterViewModel,
    homeComposableViewModel: HomeComposableViewModel,
    navHostController: NavHostController,
) {
    val homeContentState = homeContainerViewModel.homeScreenItems.asStateFlow().collectAsStateWithLifecycle()

    // The instrument the tab (or an open-poll-tab request) asks for is what the feed lists.
    val instrument = homeComposableViewModel.instrumentState.collectAsStateWithLifecycle().value
    // The effect restarts whenever the instrument changes, including the POLL switch set by
    // HandlePushNotification.
    LaunchedEffect(instrument) { homeContainerViewModel.showInstrument(instrument) }

    // Keyed on Unit, so metadata is fetched once each time this layout enters composition.
    LaunchedEffect(Unit) {
        homeContainerViewModel.fetchHomeScreenMetaData()
    }

    // Must stay composed. It is what fills homeScreenItems, and without it HomeContent receives no
    // sections.
    LoadEventsPaging(homeContainerViewModel)

    HomeContent(
        homeContainerViewModel, homeContentState, homeComposableViewModel, navHostController,
    )
}

/**
 * Waits for the paging flow to arrive, then follows its refresh state. While refresh is loading,
 * it shows an indicator only if no sections exist yet. On error, it shows an InfoDialog whose
 * button does nothing. Otherwise, once metadata has succeeded, it builds the section list a single
 * time and publishes it.
 */
@Composable
private fun LoadEventsPaging(homeContainerViewModel: HomeActivityBetterViewModel) {
    val metaData = homeContainerViewModel.homeMetaDataState.asStateFlow().collectAsStateWithLifecycle()

    val eventsState =
        homeContainerViewModel.eventsPagingState.asStateFlow().collectAsStateWithLifecycle()

    if (eventsState.value is ViewState.Success) {
        val flowPagingState =
            (eventsState.value as ViewState.Success<Flow<PagingData<EventsItem>>>).data

        // The LazyPagingItems collected here is the same object stored in EventAndPoll, which
        // HomeContent renders and patches.
        val eventPollLazyItems = flowPagingState.collectAsLazyPagingItems()
        when (val loadState = eventPollLazyItems.loadState.refresh) {
            is LoadState.Loading -> {
                // The indicator appears only before the first build. A later refresh keeps the
                // existing sections on screen.
                if (homeContainerViewModel.homeScreenUiList.size <= 0) {
                    EventsLoadingIndicator()
                }
            }

            is LoadState.Error -> {
                // Wraps the paging error so its title and user-facing message can be shown.
                val errorMessage = ApiException2(loadState.error)
                InfoDialog(
                    errorMessage.title,
                    errorMessage.userMessage,
                    onButtonClick = {},
                )
            }

            else -> {
                if (metaData.value is ViewState.Success) {
                    val eventPollData =
                        (metaData.value as ViewState.Success<HomeScreenMetaData>).data
                    homeContainerViewModel.isLoading.value = false
                    // The list is built only when empty, in the order Categories, SubCategories,
                    // Idle, EventAndPoll. HomeContent relies on EventAndPoll being last, and later
                    // passes republish these same entries.
                    if (homeContainerViewModel.homeScreenUiList.isEmpty()) {
                        homeContainerViewModel.homeScreenUiList.add(
                            HomeScreenUi.Categories(
                                eventPollData.categories,
                            ),
                        )
                        homeContainerViewModel.homeScreenUiList.add(
                            HomeScreenUi.SubCategories(
                                eventPollData.subCategories,
                            ),
                        )
                        homeContainerViewModel.homeScreenUiList.add(HomeScreenUi.Idle)
                        homeContainerViewModel.homeScreenUiList.add(
                            HomeScreenUi.EventAndPoll(
                                eventPollLazyItems,
                            ),
                        )
                    }
                    // Publishes a read-only copy, so later changes to homeScreenUiList do not
                    // alter the value observers already hold.
                    homeContainerViewModel.homeScreenItems.value =
                        homeContainerViewModel.homeScreenUiList.toList()
                }
            }
        }
    }
}

/**
 * Wraps StreaksSpinWheelDialog. When its result callback gets a non-null response, it closes the
 * dialog, sets the reward state to Loading (which shows HandleHomeDialogs' full-screen loader) and
 * sends the spin data. A null result does nothing.
 */
@Composable
fun SpinWheelDialog(
    homeComposableViewModel: HomeComposableViewModel,
    spinWheelResponse: SpinWheelResponseModel?,
    title: String,
    description: String,
) {
    StreaksSpinWheelDialog(homeComposableViewModel, spinWheelResponse, title, description) {
        if (it == null) return@StreaksSpinWheelDialog
        with(it) {
            val rewardAmount = rewardAmount
            // A null sequence becomes 0 and a null streakId becomes an empty string, the same
            // defaults used when the spin-wheel fragment is dismissed.
            val activitySequence = activitySequence ?: 0
            val streakId = streakId ?: ""
            // Clearing dialogState first removes the dialog from composition before the loader
            // appears.
            homeComposableViewModel.dialogState.value = null
            homeComposableViewModel.spinWheelRewardState.value = ViewState.Loading()
            homeComposableViewModel.sendSpinWheelData(rewardAmount, activitySequence, streakId)
        }
    }
}

/**
 * Hosts the home Scaffold inside a ConstraintLayout, with the top app bar, a floating button that
 * opens the modal bottom sheet, and HomeScreenLayout as the body.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HomeScreenContent2(
    tube11Finder: Tube11Finder,
    navHostController: NavHostController,
    bottomSheetState: ModalBottomSheetState,
    homeContainerViewModel: HomeActivityBetterViewModel,
    homeComposableViewModel: HomeComposableViewModel,
) {
    val context = LocalContext.current
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth(1f)
            .wrapContentHeight(),
    ) {
        val coroutineScope = rememberCoroutineScope()
        val (scaffoldRef, bottomRef) = createRefs()
        Scaffold(
            modifier = Modifier.constrainAs(scaffoldRef) {
                top.linkTo(parent.top)
            },
            topBar = {
                HomeTopAppBar(context, tube11Finder)
            },
            floatingActionButton = {
                HomeFloatingActionButton {
                    // show() suspends while the sheet animates, so it runs in a scope tied to this
                    // composition.
                    coroutineScope.launch { bottomSheetState.show() }
                }
            },
        ) {
            HomeScreenLayout(homeContainerViewModel, homeComposableViewModel, navHostController)
        }
    }
}

/**
 * A full-width option button with the title on the left. Every click reports needReference as
 * false.
 */
@Composable
fun PollOptionButton(option: PollItem, onClick: (needReference: Boolean) -> Unit) {
    val onclick = {
        onClick(false)
    }
    Button(
        onClick = onclick,
        modifier = Modifier
            .fillMaxWidth(1f)
            .height(48.dp)
            .padding(vertical = 4.dp),
        elevation = null,
        shape = RoundedCornerShape(6.dp),
        border = BorderStroke(1.dp, AppColors.optionBorder),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.White,
            contentColor = AppColors.optionContent,
        ),
        contentPadding = PaddingValues(horizontal = 12.dp),
    ) {
        TextComponent(
            text = option.title.orEmpty(),
            modifier = Modifier.alignByBaseline(),
            color = AppColors.optionText,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Left,
        )
        // The weighted spacer takes the remaining width, which keeps the title at the start of the
        // button.
        Spacer(Modifier.weight(1f, true))
    }
}

/**
 * A circular purple FAB with all four elevation values set to zero, so it casts no shadow in any
 * state.
 */
@Composable
fun HomeFloatingActionButton(
    modifier: Modifier = Modifier,
    floatingActionCLick: () -> Unit,
) {
    // Wraps the callback in a lambda so the caller's function is invoked on each click.
    FloatingActionButton(
        onClick = { floatingActionCLick() },
        modifier = modifier,
        shape = CircleShape,
        backgroundColor = colorResource(R.color.purple_button),
        elevation = FloatingActionButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp),
    ) {
        Icon(Icons.Default.Add, contentDescription = null)
    }
}

/**
 * One subcategory chip: a 24dp circular image and a name of up to two lines, inside a white
 * rounded box with a border. The whole row reports the item when tapped.
 */
@Composable
fun SubCategoryChip(
    item: HomeScreenSubCategoryModel,
    onChipItemClicked: (HomeScreenSubCategoryModel) -> Unit,
) {
    Surface(
        modifier = Modifier
            .padding(start = 8.dp, top = 8.dp)
            .background(Color.White, RoundedCornerShape(8.dp))
            .border(BorderStroke(1.dp, colorResource(R.color._border_storke)), RoundedCornerShape(8.dp)),
    ) {
        // The clip comes before clickable, so the touch ripple follows the 8dp rounded corners.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .clickable { onChipItemClicked(item) },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            NetworkImage(
                imageUrl = item.imageUrl,
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .padding(start = 8.dp)
                    .size(24.dp, 24.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop,
            )
            TextComponent(
                text = item.name,
                modifier = Modifier.padding(start = 4.dp, end = 8.dp),
                color = colorResource(R.color.pale_sky),
                fontSize = 11.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }
    }
}

/**
 * Lays out subcategory chips with FlowItems, limited to two rows. The expand callback here only
 * logs an analytics event, and each chip forwards its item to onSubCategoryClicked.
 */
@Composable
fun SubCategoryRow(
    modifier: Modifier,
    subCategoryList: List<HomeScreenSubCategoryModel>,
    onSubCategoryClicked: (HomeScreenSubCategoryModel) -> Unit,
    homeComposableViewModel: HomeComposableViewModel,
) {
    val expandAction = {
        homeComposableViewModel.analyticsGateway.logEvent(
            "Home_screen_subcategory_expand_button_clicked",
        )
    }
    Row(
        modifier = modifier
            .animateContentSize()
            .background(AppColors.screenBackground)
            .fillMaxWidth()
            .padding(horizontal = 8.dp),
    ) {
        // itemStringContent supplies each chip's name to FlowItems alongside the composable
        // decorator.
        FlowItems(
            onExpandArrowClicked = expandAction,
            itemDecorator = { _, subCategory ->
                SubCategoryChip(subCategory) { onSubCategoryClicked(it) }
            },
            itemStringContent = { it.name },
            items = subCategoryList,
            modifier = Modifier,
            maxRows = 2,
        )
    }
}

/**
 * Puts OnboardingPollCard under 16dp of top padding, passing on the item, the click handlers, the
 * index and the container view model.
 */
@Composable
private fun SpinWheelTileContent(
    item: EventsItem,
    onItemClick: (EventsItem) -> Unit,
    onOptionClick: (EventsItem, Int) -> Unit,
    index: Int,
    homeComposableViewModel: HomeComposableViewModel,
    homeActivityViewModel: HomeActivityBetterViewModel,
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth(1f)
            .wrapContentSize()
            .padding(top = 16.dp),
    ) {
        OnboardingPollCard(item, onItemClick, index, homeActivityViewModel, onOptionClick)
    }
}

/**
 * A slot wrapper that adds 16dp of top padding and composes the given content for the item.
 */
@Composable
private fun SpinWheelResultContent(
    index: Int,
    viewModel: HomeActivityBetterViewModel,
    item: EventsItem,
    content: @Composable (EventsItem) -> Unit,
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth(1f)
            .wrapContentSize()
            .padding(top = 16.dp),
    ) {
        content(item)
    }
}
