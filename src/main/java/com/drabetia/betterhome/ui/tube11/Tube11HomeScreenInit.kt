/*
 * Assembles the Tube11 home screen from a Scaffold whose top bar and swipe-to-refresh wrap a chain
 * of composables. UpcomingLeaguesScreen starts a full refresh and, once the view model's leagues
 * state holds a paging flow, hands its paged items to LeagueListState, which shows a loader, an
 * error dialog or LeagueListV2. LeagueListV2 lays out the league list, an empty view, a floating
 * button and an update banner in a ConstraintLayout, using the banner's reference as the anchor
 * for the others. CheckHomeScreenStatusDialog compares the installed version with the server
 * limits and renders popups, a winning card or a force-update view from view-model flows. The flag
 * remembered in LeagueListState is shared by the status check, which sets it on a soft update, and
 * by the update banner, which reads it.
 */
package com.drabetia.betterhome.ui.tube11

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.FloatingActionButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.drabetia.betterhome.ui.HomeActivityBetterViewModel
import com.drabetia.betterhome.ui.homeutil.dpToPx
import com.drabetia.betterhome.ui.overlayModifier
import com.drabetia.common.model.BannerResponse
import app.account.FeaturedLeague
import app.account.UpcomingLeague
import com.drabetia.common.model.VersionModel
import com.drabetia.prod.R
import result.UiState as ViewState
import com.drabetia.updateapp.UpdateAppActivity
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import app.ui.widgets.AppText
import app.ui.widgets.FullScreenLoader
import app.ui.widgets.InfoDialog
import app.chip.TimerCard as EmptyStateView
import errors.ErrorState
import app.di.AnalyticsEvent as PopupEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asStateFlow
import modifiers.withListDefaults
import app.navigation.IntentProvider
import winning.model.HomeLeagueItemOffSet as Tube11NavigationItemOffset
import app.compose.HomePopupDialog as PopupDialogContent
import app.theme.ColorTokens.buttonBackground as ButtonColor
import app.theme.ColorTokens.textPrimary as CheckInActivatedTextColor
import app.theme.ColorTokens.screenBackground as ScreenBackgroundColor
import app.theme.ColorTokens.tertiary as TertiaryColor
import app.home.drawer.Tube11HomeContent as Tube11TopBar
import update.ForceUpdateView
import app.text.ViewUtils.dpToPx as convertDpToPx
import banner.ui.showWinningCardForTube11 as ShowWinningCardForTube11
import app.banner.PopupTitleEvent
import app.banner.WinningCardEvent as WinningCardJoinEvent
import com.drabetia.betterhome.ui.tube11.Tube11UiState as Tube11HomeScreenViewState

/**
 * Runs the version check once on entering composition, then renders each of the popup, winning
 * card and version states whenever it is non-null. Each state is checked on its own, so more than
 * one can show at the same time.
 */
@Composable
internal fun CheckHomeScreenStatusDialog(
    viewModel: Tube11HomeViewModel,
    betterHomeViewModel: HomeActivityBetterViewModel,
    showSoftUpdatePopup: MutableState<Boolean>,
) {
    val context = LocalContext.current
    // Logs the join event and flips sheet visibility. It then builds the events intent from a
    // bundle that carries the event id under "events_id_key" and starts it.
    val winningCardHandler = { cardId: Int, eventId: Int ->
        viewModel.analyticsGateway.trackEvent(WinningCardJoinEvent(cardId, eventId))
        viewModel.setSheetVisible(!viewModel.sheetVisible.value)
        val intent = viewModel.eventsFinder.createIntent(
            context,
            Bundle().apply { putInt("events_id_key", eventId) },
        )
        context.startActivity(intent)
    }

    // Toggles the sheet, then follows the banner link only when the banner has a deeplink URL.
    val winningBannerClick = { bannerResponse: BannerResponse ->
        viewModel.setSheetVisible(!viewModel.sheetVisible.value)
        bannerResponse.deeplinkUrl?.let { deeplink ->
            handleBannerAction(
                uri = deeplink,
                betterHomeViewModel = betterHomeViewModel,
                deepLinkWebUrlType = bannerResponse.type ?: "",
                context = context,
            )
        }
    }

    // Keyed on Unit, so the version comparison runs once when this composable enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        val packageInfo =
            context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES)
        // Without version info from the container view model, nothing is written to versionState.
        val selectedVersion = betterHomeViewModel.versionInfo
        selectedVersion?.let {
            // The !! turns a missing versionName into a NullPointerException inside this effect.
            val currentVersion = viewModel.parseVersion(packageInfo.versionName!!)
            val minVersion = viewModel.parseVersion(it.minSupportedVersion)
            val latestVersion = viewModel.parseVersion(it.latestVersion)
            // The minimum check comes first, so a version below both limits gets the force update
            // and never the soft one. A version at or above the latest sets nothing.
            if (currentVersion < minVersion) {
                viewModel.versionState.value = Tube11HomeScreenViewState.VersionForceUpdate(it)
            } else if (currentVersion < latestVersion) {
                viewModel.versionState.value = Tube11HomeScreenViewState.VersionSoftUpdate(it)
            }
        }
    }

    // Each flow is collected only while the lifecycle is at least STARTED, and a null value means
    // nothing is shown for that slot.
    val versionState = viewModel.versionState.asStateFlow().collectAsStateWithLifecycle()
    val winningCardState = viewModel.winningCardState.asStateFlow().collectAsStateWithLifecycle()
    val popupUiState = viewModel.popupState.asStateFlow().collectAsStateWithLifecycle()

    popupUiState.value?.let { popup ->
        val popupPayload = (popup as Tube11HomeScreenViewState.PopupState).popup
        // The effect lives inside the let, so the visible event is logged once each time the popup
        // appears, not on every recomposition.
        LaunchedEffect(Unit) {
            trackPopupEvent(viewModel, PopupEvent.HomeScreenDialogVisible, popupPayload.buttonTitle)
        }
        // A click toggles dialog visibility, logs the click with the button title and then opens
        // the popup's link according to its type. When the timer runs out, visibility is only
        // toggled.
        PopupDialogContent(
            popupData = popupPayload,
            viewModel = viewModel,
            dialogClicked = {
                viewModel.setDialogVisible(!viewModel.dialogVisible.value)
                trackPopupEvent(viewModel, PopupEvent.HomeScreenDialogClicked, popupPayload.buttonTitle)
                handleBannerAction(
                    uri = popupPayload.deepLink,
                    betterHomeViewModel = betterHomeViewModel,
                    deepLinkWebUrlType = popupPayload.type,
                    context = context,
                )
            },
            timerOver = {
                viewModel.setDialogVisible(!viewModel.dialogVisible.value)
            },
        )
    }

    // Follows the same pattern as the popup: the shown event is logged once per appearance, and
    // the value must be a WinningCardState for the cast to succeed.
    winningCardState.value?.let { winningCard ->
        LaunchedEffect(Unit) {
            viewModel.analyticsGateway.logEvent(PopupEvent.WinningCardShown.name)
        }
        // Closing the card toggles sheet visibility and logs the close event by name, whatever
        // event the callback receives.
        ShowWinningCardForTube11(
            winningCardResponse = (winningCard as Tube11HomeScreenViewState.WinningCardState).winningCard,
            viewModel = viewModel,
            startEventDetailsActivity = winningCardHandler,
            bannerClicked = { winningBannerClick(it) },
            winningCardOpenClosed = { _: PopupEvent ->
                viewModel.setSheetVisible(!viewModel.sheetVisible.value)
                viewModel.analyticsGateway.logEvent(PopupEvent.WinningCardClosed.name)
            },
        )
    }

    // A soft update only raises the shared flag read by UpdateAppBanner. A force update draws
    // ForceUpdateView, whose action opens the update screen.
    versionState.value?.let { versionDetails ->
        when (versionDetails) {
            is Tube11HomeScreenViewState.VersionSoftUpdate -> {
                // Setting true again on later recompositions does not invalidate readers, because
                // mutableStateOf compares values by equality.
                showSoftUpdatePopup.value = true
            }

            is Tube11HomeScreenViewState.VersionForceUpdate -> {
                ForceUpdateView(CheckInActivatedTextColor) {
                    // The activity finishes only when the context is an Activity and version info
                    // is present. If openUpdateActivity skips the launch because the APK details
                    // are null, the activity still finishes.
                    if (context is Activity) {
                        val versionModel = betterHomeViewModel.versionInfo
                        if (versionModel != null) {
                            openUpdateActivity(versionModel, context)
                            context.finish()
                        }
                    }
                }
            }

            else -> {}
        }
    }
}

/**
 * Draws a full-screen tinted overlay with a rounded hole over the navigation item whose offset and
 * height are passed in. Taps inside the hole go to OnTubeLocationClicked, and a hint row is placed
 * below the hole. Nothing is drawn while the offset is null.
 */
@Composable
fun DrawLeagueOnBoardingScene(
    offsetSizeValue: Tube11NavigationItemOffset,
    viewModel: Tube11HomeViewModel,
    tube11Finder: IntentProvider,
) {
    val context = LocalContext.current
    val navigationOffset = offsetSizeValue.itemOffSet
    val navigationItemHeight = offsetSizeValue.itemHeight
    if (navigationOffset != null) {
        // The hole spans the screen width minus 16 dp on each side. For example, a 360 dp screen
        // gives x from 16 dp to 344 dp, converted with convertDpToPx, while y is taken from the
        // offset without conversion.
        val tubeRight = LocalConfiguration.current.screenWidthDp - 16f
        val tubeBounds = androidx.compose.ui.geometry.Rect(
            Offset(convertDpToPx(context, 16f), navigationOffset.y),
            Offset(convertDpToPx(context, tubeRight), navigationOffset.y + navigationItemHeight),
        )
        Box(
            modifier = Modifier
                .fillMaxSize()
                .overlayModifier(),
        ) {
            // The overlay colour is read from the view model at composition. Compose channels in
            // the range 0 to 1 are scaled to 0 to 255 for the Android Paint, so alpha 0.5 gives
            // 127.
            val overlayColor = viewModel.backgroundColor
            // Create a Paint with PorterDuff.Mode.CLEAR for the hole
            val paint = Paint().apply {
                // CLEAR erases the pixels it covers in the mask bitmap, which cuts the transparent
                // hole through the overlay.
                xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                style = Paint.Style.FILL
            }
            val overlayPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                val alphaValue = (overlayColor.alpha * 255.0f).toInt()
                color = android.graphics.Color.argb(
                    alphaValue,
                    (overlayColor.red * 255.0f).toInt(),
                    (overlayColor.green * 255.0f).toInt(),
                    (overlayColor.blue * 255.0f).toInt(),
                )
                this.alpha = alphaValue
            }

            val configuration = LocalConfiguration.current
            // The rectangle and the bitmap are both sized by dpToPx of the configuration's screen
            // width and height, and both are created again on every recomposition of this Box.
            val imageRect = Rect(
                0,
                0,
                dpToPx(configuration.screenWidthDp).toInt(),
                dpToPx(configuration.screenHeightDp).toInt(),
            )
            // Create a bitmap to draw the mask
            val bitmap: Bitmap = Bitmap.createBitmap(
                dpToPx(configuration.screenWidthDp).toInt(),
                dpToPx(configuration.screenHeightDp).toInt(),
                Bitmap.Config.ARGB_8888,
            )

            // This Android canvas draws into the bitmap, not onto the screen; the bitmap is copied
            // to the screen at the end of the draw block.
            val canvas = Canvas(bitmap)

            androidx.compose.foundation.Canvas(
                modifier = Modifier
                    .fillMaxSize()
                    .pointerInput(tubeBounds) {
                        // pointerInput is keyed on tubeBounds, so new bounds restart tap detection
                        // with a handler that tests the new rectangle.
                        detectTapGestures(
                            onTap = OnTubeLocationClicked(tubeBounds, viewModel, context, tube11Finder),
                        )
                    },
            ) {
                val screenCanvas = drawContext.canvas.nativeCanvas
                // The order matters: the overlay fills the bitmap first and the CLEAR round rect
                // then erases the hole. Reversed, the fill would cover the hole again.
                canvas.drawRect(imageRect, overlayPaint)
                canvas.drawRoundRect(
                    tubeBounds.left,
                    tubeBounds.top,
                    tubeBounds.right,
                    tubeBounds.bottom,
                    16.0f,
                    16.0f,
                    paint,
                )
                // The finished mask is drawn at the canvas origin with a default Paint.
                screenCanvas.drawBitmap(bitmap, 0.0f, 0.0f, Paint())
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentSize()
                    .offset {
                        // The vertical offset in pixels is item height plus offset y plus 32. For
                        // example, height 180 and y 400.0 place the row at 612.
                        IntOffset(
                            0,
                            offsetSizeValue.itemHeight + (offsetSizeValue.itemOffSet?.y ?: 0.0f).toInt() + 32,
                        )
                    },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painterResource(R.drawable.ic_arrow_spiral),
                    null,
                    tint = Color.Unspecified,
                )
                AppText(
                    stringResource(R.string._click_on_the_card),
                    Modifier.padding(start = 4.dp, top = 16.dp),
                    TertiaryColor,
                )
            }
        }
    }
}

/**
 * Turns the banner and featured-league states into local lists, then lays out the paged list, an
 * empty view, the floating button and the update banner. The update banner's reference anchors the
 * other three.
 */
@Composable
internal fun LeagueListV2(
    leaguesState: LazyPagingItems<UpcomingLeague>,
    viewModel: Tube11HomeViewModel,
    intentProvider: IntentProvider,
    betterHomeViewModel: HomeActivityBetterViewModel,
    showEmptyState: MutableState<Boolean>,
) {
    val context = LocalContext.current
    val listState = rememberLazyListState()
    // Sets isRefreshingState to true once, on entry, and only when content had already loaded
    // before this composable appeared.
    LaunchedEffect(Unit) {
        if (viewModel.isContentLoaded) {
            viewModel.isRefreshingState.value = true
        }
    }
    // These holders are remembered across recompositions but rewritten from the view-model states
    // on each recomposition below.
    val bannersList = remember { mutableStateOf(listOf<BannerResponse>()) }
    val leagues = remember {
        mutableStateOf(listOf<FeaturedLeague>())
    }

    val bannersState = viewModel.bannersState.asStateFlow().collectAsStateWithLifecycle()
    // Any state other than Content, whether error or loading, clears the banners to an empty list.
    when (bannersState.value) {
        is ViewState.Content -> {
            bannersList.value = (bannersState.value as ViewState.Content<List<BannerResponse>>).data
        }

        is ViewState.Error -> {
            bannersList.value = arrayListOf()
        }

        else -> {
            bannersList.value = arrayListOf()
        }
    }

    val featuredLeaguesState = viewModel.featuredLeaguesState.asStateFlow().collectAsStateWithLifecycle()
    when (featuredLeaguesState.value) {
        is ViewState.Content -> {
            // Featured leagues follow the same rule. An empty result removes the featured rows,
            // moves the sticky header to index 0 and lets the empty view appear.
            leagues.value = (featuredLeaguesState.value as ViewState.Content<List<FeaturedLeague>>).data
        }

        is ViewState.Error -> {
            leagues.value = arrayListOf()
        }

        else -> {
            leagues.value = arrayListOf()
        }
    }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(ScreenBackgroundColor),
    ) {
        // Every other child is constrained against updateBanner's top, so the banner's height
        // decides how much room the list, empty view and button get.
        val (leagueList, emptyView, floatingButton, updateBanner) = createRefs()

        val listModifier = Modifier.constrainAs(
            leagueList,
            remember(updateBanner) { StartConstraint(updateBanner) },
        )
        // derivedStateOf re-runs IsLastPageCheck only when the first visible index or the featured
        // leagues change, and it notifies readers only when the Boolean flips.
        val isLastLeagueVisible = remember {
            derivedStateOf(IsLastPageCheck(listState, leagues))
        }
        // A new content object is built on each recomposition, but it reads the shared state
        // holders, so it sees the current leagues and banners.
        LazyColumn(
            modifier = listModifier.withListDefaults(),
            state = listState,
            contentPadding = PaddingValues(bottom = 16.dp),
            content = LazyColumnContent(
                leagues,
                leaguesState,
                viewModel,
                context,
                intentProvider,
                bannersList,
                isLastLeagueVisible,
            ),
        )

        val emptyViewModifier = Modifier.constrainAs(
            emptyView,
            remember(updateBanner) { TopConstraint(updateBanner) },
        )
        // The empty view appears only when paging has finished refreshing with no upcoming items,
        // content has loaded and there are no featured leagues. Featured leagues alone keep it
        // hidden.
        if (leaguesState.loadState.refresh is LoadState.NotLoading &&
            leaguesState.itemCount <= 0 &&
            viewModel.isContentLoaded &&
            leagues.value.isEmpty()
        ) {
            EmptyStateView(
                emptyViewModifier,
                R.drawable.empty_league,
                R.string._no_league_found,
                R.string.space,
                false,
            )
        }

        // The button and the banner are added only after content has loaded. Visible taps land on
        // the clickable box that ScreenBody draws through HomeScreenContentHost.
        if (viewModel.isContentLoaded) {
            // zIndex 2 draws the button above the list it overlaps.
            FloatingActionButton(
                onClick = NoOpAction,
                modifier = Modifier
                    .constrainAs(floatingButton, remember(updateBanner) { BottomConstraint(updateBanner) })
                    .padding(vertical = 16.dp)
                    .padding(end = 16.dp)
                    .zIndex(2.0f),
                backgroundColor = Color.Unspecified,
                elevation = FloatingActionButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp),
                content = { HomeScreenContentHost(viewModel, context)() },
            )
            // CenterConstraint keeps the banner at the bottom centre. When the flag is false, the
            // banner still occupies its slot as an empty transparent Surface.
            UpdateAppBanner(
                Modifier.constrainAs(updateBanner, CenterConstraint),
                showEmptyState,
                betterHomeViewModel,
            )
        }
    }
}

/**
 * Entry composable. The swipe state mirrors the view model's swipeRefreshing flow, and a pull past
 * 64 dp calls refresh on the view model. Scaffold padding keeps the content clear of the top bar.
 */
@Composable
fun Tube11HomeScreen(
    tube11HomeViewModel: Tube11HomeViewModel,
    tube11Finder: IntentProvider,
    homeContainerViewModel: HomeActivityBetterViewModel,
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { Tube11TopBar(tube11HomeViewModel) },
    ) { paddingValues ->
        val swipeRefreshState = rememberSwipeRefreshState(
            tube11HomeViewModel.swipeRefreshing.asStateFlow().collectAsStateWithLifecycle().value,
        )
        SwipeRefresh(
            state = swipeRefreshState,
            onRefresh = { tube11HomeViewModel.refresh() },
            modifier = Modifier.padding(paddingValues),
            swipeEnabled = true,
            refreshTriggerDistance = 64.dp,
            indicator = { state, trigger ->
                SwipeRefreshIndicator(state, trigger)
            },
        ) {
            UpcomingLeaguesScreen(tube11HomeViewModel, tube11Finder, homeContainerViewModel)
        }
    }
}

/**
 * Switches on the paging refresh state. Loading shows a full-screen loader, an error shows a
 * dialog built from the error, and any other state shows the list.
 */
@Composable
internal fun LeagueListState(
    leaguesState: LazyPagingItems<UpcomingLeague>,
    viewModel: Tube11HomeViewModel,
    intentProvider: IntentProvider,
    betterHomeViewModel: HomeActivityBetterViewModel,
) {
    // Remembered above the when, so the soft-update flag survives switches between the loading,
    // error and list branches.
    val showEmptyState = remember {
        mutableStateOf(false)
    }
    val context = LocalContext.current
    when (leaguesState.loadState.refresh) {
        is LoadState.Loading -> {
            FullScreenLoader()
        }

        is LoadState.Error -> {
            val errorState = ErrorState((leaguesState.loadState.refresh as LoadState.Error).error)
            InfoDialog(errorState.title, errorState.description, onDismiss = {
                if (context is Activity) {
                    // Dismissal finishes the screen only when the context is an Activity;
                    // otherwise it has no effect here.
                    context.finish()
                }
            }) {}
        }

        else -> {
            LeagueListV2(
                leaguesState = leaguesState,
                viewModel = viewModel,
                intentProvider = intentProvider,
                betterHomeViewModel = betterHomeViewModel,
                showEmptyState = showEmptyState,
            )
            // The status check composes only once content has loaded, and it shares the same flag
            // instance with the list.
            if (viewModel.isContentLoaded) {
                CheckHomeScreenStatusDialog(viewModel, betterHomeViewModel, showEmptyState)
            }
        }
    }
}

/**
 * Wraps a clickable image in a content-sized ConstraintLayout, and onClick runs on each tap of the
 * box.
 */
@Composable
fun ScreenBody(hideLoading: Boolean, onClick: () -> Unit) {
    ConstraintLayout(
        modifier = Modifier.wrapContentSize(),
    ) {
        // This clickable Box is the floating button's real tap target. Its picture isn't in the
        // source: the how-to-play video icon stands in, so the button shows.
        Box(modifier = Modifier.clickable(onClick = onClick)) {
            Image(painterResource(R.drawable.ic_how_to_play_video), contentDescription = null)
        }
    }
}

/**
 * Triggers a full refresh once on entry, then renders only while leaguesState holds Content.
 * Before that, this composable draws nothing.
 */
@Composable
internal fun UpcomingLeaguesScreen(
    viewModel: Tube11HomeViewModel,
    intentProvider: IntentProvider,
    betterHomeViewModel: HomeActivityBetterViewModel,
) {
    LaunchedEffect(Unit) {
        viewModel.refreshAll(isCalledForTopTabChange = false)
    }
    val upcomingLeagues = viewModel.leaguesState.asStateFlow().collectAsStateWithLifecycle()
    if (upcomingLeagues.value is ViewState.Content) {
        // The loader flag is cleared on every recomposition that sees Content.
        viewModel.setLoaderVisible(false)
        val leaguesFlow =
            (upcomingLeagues.value as ViewState.Content<Flow<PagingData<UpcomingLeague>>>).data
        // collectAsLazyPagingItems remembers its items per flow instance, so a new flow in a new
        // Content value starts a fresh collection.
        LeagueListState(
            leaguesFlow.collectAsLazyPagingItems(),
            viewModel,
            intentProvider,
            betterHomeViewModel,
        )
    }
}

/**
 * Shows a row with an image, a description and an Update button while the flag is true. Otherwise
 * an empty transparent Surface still carries the given modifier, so the constraint reference gets
 * placed.
 */
@Composable
internal fun UpdateAppBanner(
    modifier: Modifier,
    showSoftUpdatePopup: MutableState<Boolean>,
    betterHomeViewModel: HomeActivityBetterViewModel,
) {
    val context = LocalContext.current
    if (showSoftUpdatePopup.value) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .background(colorResource(R.color._bg_color)),
        ) {
            Image(
                painterResource(R.drawable.update_app),
                "Update app",
                Modifier
                    .padding(start = 8.dp)
                    .size(64.dp),
            )
            AppText(
                stringResource(R.string._update_app_desc),
                Modifier
                    .padding(horizontal = 12.dp)
                    .padding(vertical = 8.dp)
                    .weight(1.0f),
                CheckInActivatedTextColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
            )
            // Nothing happens on tap when version info is absent, and openUpdateActivity also
            // requires APK details before it launches anything.
            Button(
                onClick = {
                    betterHomeViewModel.versionInfo?.let { openUpdateActivity(it, context) }
                },
                modifier = Modifier
                    .padding(vertical = 12.dp)
                    .padding(end = 16.dp)
                    .height(32.dp)
                    .wrapContentWidth(),
                elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = ButtonColor),
            ) {
                AppText("Update", Modifier, Color.White)
            }
        }
    } else {
        Surface(
            modifier = modifier,
            color = Color.Transparent,
        ) {}
    }
}

/**
 * Opens a link by type: "deeplink" goes through the deeplink engine's intent and "external_link"
 * through an ACTION_VIEW intent. Any other type does nothing.
 */
fun handleBannerAction(
    uri: String,
    betterHomeViewModel: HomeActivityBetterViewModel,
    deepLinkWebUrlType: String,
    context: Context,
) {
    if (deepLinkWebUrlType == "deeplink") {
        // This start is not inside a try, so a failure to launch the deeplink intent reaches the
        // caller.
        context.startActivity(betterHomeViewModel.deeplinkEngine.buildIntent(uri))
    } else if (deepLinkWebUrlType == "external_link") {
        try {
            val intent =
                Intent().apply {
                    action = Intent.ACTION_VIEW
                    data =
                        Uri.parse(uri)
                }
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // When no app can view the URI, the exception is only printed and the tap has no
            // visible effect.
            e.printStackTrace()
        }
    }
}

/**
 * Launches the update screen only when APK details exist, passing them as extras along with the
 * screen title and subtitle. Otherwise it returns without doing anything.
 */
fun openUpdateActivity(
    model: VersionModel,
    context: Context,
) {
    if (model.latestApkDetails != null) {
        val intent = Intent(context, UpdateAppActivity::class.java)
        intent.putExtra("LATEST_APK_DETAILS", model.latestApkDetails)
        intent.putExtra("Update_App_Title", model.updateAppScreenDetails.title)
        intent.putExtra("Update_App_SubTitle", model.updateAppScreenDetails.subTitle)
        context.startActivity(intent)
    }
}

internal fun trackPopupEvent(
    viewModel: Tube11HomeViewModel,
    event: PopupEvent,
    popupTitle: String,
) {
    // Combines the event and the popup's button title into one analytics event, used for both the
    // popup's visible and clicked logs.
    viewModel.analyticsGateway.trackEvent(PopupTitleEvent(event, popupTitle))
}
