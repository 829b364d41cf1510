/*
 * Builds the notifications screen in Jetpack Compose: a scaffold with a back-arrow top bar hosts
 * two tabs, alerts and updates, which the user moves between with a horizontal pager. Each tab
 * waits for the view model's first-page response and lists its own section from that response. It
 * then requests further pages of the same type from that section's cursor and appends them from a
 * paging flow. A row is drawn as read if its own status string says so or if its id is in the view
 * model's read-id set. Each tab reports through a callback whether the "mark all as read" action
 * should be shown, and the screen stores that answer per tab so the action follows the visible
 * page.
 */
package app.notifications

import android.app.Activity
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import compat.paging.items
import com.drabetia.prod.R
import com.drabetia.uinotifications.ui.NotificationsViewModel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import app.ui.widgets.NetworkImage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import notificationdata.Notification
import notificationdata.NotificationResponse
import notificationenums.NotificationStatus
import zf.NotificationType
import app.theme.ColorTokens as AppColors
import app.ui.widgets.AppCard
import app.ui.widgets.AppText
import app.ui.widgets.ErrorDialog
import uicomponents.LoadMoreIndicator
import uicomponents.LoaderPlaceholder
import result.UiState as ViewState

/**
 * Titles for the pager tabs. The list size sets the pager's page count, and across the screen
 * index 0 is handled as alerts and any other index as updates.
 */
val tabTitles = listOf("Alert", "Updates")

/**
 * Tabs with the "mark all as read" action and a pager holding one tab per title.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun NotificationsScreen(
    viewModel: NotificationsViewModel = viewModel()
) {
    // Starting at page 0 means the screen opens on the alerts tab.
    val pagerState = rememberPagerState(initialPage = 0)
    // The context is cast to Activity because notification clicks pass it to the view model.
    val context = LocalContext.current as Activity
    // Both read-state flows are collected here so that the mark-all icon and label can switch to
    // the secondary colour once the visible tab's section is fully read.
    val areAlertsRead by viewModel.areAllAlertsReadFlow.collectAsState()
    val areUpdatesRead by viewModel.areAllUpdatesReadFlow.collectAsState()
    // One visibility flag per tab, written only by that tab's showMarkReadAsAll callback. Both
    // start false, so the mark-all action stays hidden until a tab reports first-page items.
    var markReadAsAllAlerts by remember { mutableStateOf(false) }
    var markReadAsAllUpdates by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .background(AppColors.screenBackground, RectangleShape)
            .fillMaxSize()
    ) {
        // This resolves to the local TabRow overload below, which takes a list of titles, not to
        // the Material TabRow.
        TabRow(
            tabs = tabTitles,
            pagerState = pagerState,
            onTabSelected = {
                viewModel.onTabSelected()
            }
        )
        // Picks the flag for the visible page. For example, if the user has swiped to page 1 and
        // updates reported no items, the action is hidden even when alerts has items.
        val mIsReadVisibility = if (pagerState.currentPage == 0) markReadAsAllAlerts else markReadAsAllUpdates
        if (mIsReadVisibility) {
            Row(
                modifier = Modifier
                    .padding(top = 24.dp)
                    .wrapContentWidth()
            ) {
                // Pushes the action to the end of the row
                Spacer(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .background(Color.Transparent)
                )
                Row(
                    modifier = Modifier
                        .wrapContentWidth()
                        .clickable {
                            // The current page index is passed on, so the view model gets 0 for
                            // alerts and 1 for updates.
                            viewModel.markAllAsRead(pagerState.currentPage)
                        }
                ) {
                    // Greyed out once everything on the current page is read
                    Icon(
                        painter = painterResource(R.drawable.ic_mail_open),
                        contentDescription = stringResource(R.string.mark_all_as_read),
                        tint = if (pagerState.currentPage == 0) {
                            // Alerts page: secondary colour once all alerts are read, primary
                            // while any are unread.
                            if (areAlertsRead) AppColors.textSecondary else AppColors.primary
                        } else {
                            // Updates page: the same colour rule, driven by the updates flag.
                            if (areUpdatesRead) AppColors.textSecondary else AppColors.primary
                        }
                    )
                    // The label uses the same per-page colour choice as the icon, so the two
                    // always change colour together.
                    AppText(
                        text = stringResource(R.string.mark_all_as_read),
                        modifier = Modifier.padding(start = 6.dp, end = 16.dp),
                        color = if (pagerState.currentPage == 0) {
                            if (areAlertsRead) AppColors.textSecondary else AppColors.primary
                        } else {
                            if (areUpdatesRead) AppColors.textSecondary else AppColors.primary
                        },
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }
        // One page per title. The lambda gets the page index, and only index 0 builds the alerts
        // tab.
        HorizontalPager(
            count = tabTitles.size,
            modifier = Modifier
                .background(Color.Transparent, RectangleShape)
                .fillMaxSize(),
            state = pagerState
        ) { page ->
            if (page == 0) {
                // AlertsTab writes only markReadAsAllAlerts, so the alerts answer never overwrites
                // the one stored for updates.
                AlertsTab(
                    model = viewModel,
                    showMarkReadAsAll = {
                        markReadAsAllAlerts = it
                    },
                    onNotificationClick = {
                        viewModel.onNotificationClick(context, it)
                    }
                )
            } else {
                // UpdatesTab writes only markReadAsAllUpdates. Clicks from both tabs go to the
                // same view model handler.
                UpdatesTab(
                    model = viewModel,
                    showMarkReadAsAll = {
                        markReadAsAllUpdates = it
                    },
                    onNotificationClick = {
                        viewModel.onNotificationClick(context, it)
                    }
                )
            }
        }
    }
}

/**
 * Scaffold with the top bar; shows a loader over the screen while the view model is busy.
 */
@Composable
fun NotificationsScaffold(
    model: NotificationsViewModel = viewModel()
) {
    // The context is used only by the back button, which casts it to Activity to close the screen.
    val context = LocalContext.current
    val isLoading by model.isLoadingFlow.collectAsState()

    // The key is a constant, so this effect runs once when the scaffold enters composition, not on
    // each recomposition. fetchNotifications fills firstPageFlow, which both tabs wait on.
    LaunchedEffect("NOTIFICATIONS") {
        model.fetchNotifications()
    }

    Scaffold(
        topBar = {
            Row(
                modifier = Modifier
                    .background(AppColors.primary, RectangleShape)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Back closes the host activity instead of navigating inside Compose.
                IconButton(
                    onClick = {
                        (context as Activity).finish()
                    }
                ) {
                    Icon(
                        imageVector = Icons.Filled.ArrowBack,
                        contentDescription = null,
                        tint = Color.White
                    )
                }
                AppText(
                    text = stringResource(R.string.notifications),
                    modifier = Modifier.padding(start = 10.dp),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    ) {
        // Called without an argument, it gets its view model from viewModel(). Within the same
        // ViewModelStoreOwner that returns the same instance this scaffold uses.
        NotificationsScreen()
    }

    // The loader is emitted after the Scaffold, so it is drawn on top of the whole screen while
    // isLoadingFlow is true.
    if (isLoading) {
        LoaderPlaceholder()
    }
}

/**
 * A rounded card holding a Material TabRow. A strip in the top-bar colour sits behind the card's
 * top edge, and a thin divider is centred over the card between the two tabs.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun TabRow(
    tabs: List<String>,
    pagerState: PagerState,
    onTabSelected: () -> Unit
) {
    // This scope is tied to the composition and is used only to run the animated page scroll when
    // a tab is clicked.
    val scope = rememberCoroutineScope()
    Box {
        // The 24 dp band continues the primary top-bar colour behind the upper part of the card,
        // so the card appears to overlap the bar.
        Spacer(
            modifier = Modifier
                .height(24.dp)
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .background(AppColors.primary)
        )
        AppCard(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 16.dp)
                .align(Alignment.TopCenter),
            elevation = 8.dp,
            cornerRadius = 16.dp,
            backgroundColor = AppColors.tabBackground
        ) {
            // The selected index follows pagerState, so swiping the pager also moves the tab
            // indicator.
            TabRow(
                selectedTabIndex = pagerState.currentPage,
                modifier = Modifier.fillMaxWidth(),
                backgroundColor = Color.White,
                contentColor = AppColors.primary
            ) {
                // On click, the scroll is launched in the scope and onTabSelected runs straight
                // away, before the animation has finished.
                tabs.forEachIndexed { index, title ->
                    Tab(
                        selected = pagerState.currentPage == index,
                        onClick = {
                            scope.launch { pagerState.animateScrollToPage(index) }
                            onTabSelected()
                        },
                        text = { Text(title) }
                    )
                }
            }
        }
        // Separator between the two tabs
        Divider(
            modifier = Modifier
                .width(1.dp)
                .height(32.dp)
                .align(Alignment.Center),
            color = AppColors.tabDivider
        )
    }
}

/**
 * Shows nothing while firstPageFlow is neither Success nor Error. Once the first page is there, it
 * lists its updates and appends paged updates after them.
 */
@Composable
fun UpdatesTab(
    model: NotificationsViewModel = viewModel(),
    showMarkReadAsAll: (Boolean) -> Unit,
    onNotificationClick: (Notification) -> Unit
) {
    // Kept as a State and read through .value inside the item lambdas, so rows update when the
    // read-id set changes.
    val readUpdateIds = model.readUpdateIds.collectAsState()
    val areAllUpdatesRead by model.areAllUpdatesReadFlow.collectAsState()
    val updatesResponse by model.firstPageFlow.collectAsState()

    if (updatesResponse is ViewState.Success) {
        // The updates section of the first page. Its cursor is where paging continues.
        val updates = (updatesResponse as ViewState.Success<NotificationResponse>).data.updates()
        // Requests UPDATE-type pages from the first page's cursor. A missing section gives a null
        // cursor, which is passed through unchanged.
        model.fetchNotificationsByType(NotificationType.UPDATE.type, updates?.cursor)
        val items = (updatesResponse as ViewState.Success<NotificationResponse>).data.updates()
            ?.notifications
        val updatesState by model.updatesFlow.collectAsState()
        // The unchecked cast needs updatesFlow to hold a Success that wraps the paging flow
        // whenever the first page has succeeded.
        val updateItems = (model.updatesFlow.collectAsState().value
                as ViewState.Success<Flow<PagingData<Notification>>>).data.collectAsLazyPagingItems()

        // Only the first-page items decide visibility: null or empty hides the action and shows
        // the empty state. Paged items are not taken into account here.
        if (items.isNullOrEmpty()) {
            showMarkReadAsAll.invoke(false)
            EmptyState()
        }
        else {
            showMarkReadAsAll.invoke(true)
        }

        // An unread item means not everything is read any more
        if (areAllUpdatesRead && !items.isNullOrEmpty()) {
            // Status is compared case-insensitively with the UNREAD value, so either spelling case
            // of the same word counts as unread.
            val findItem = items.firstOrNull { it.status.equals(NotificationStatus.UNREAD.status, ignoreCase = true) }
            if (findItem != null) {
                // Clearing the flag turns the mark-all action back to its active colour, because
                // the first page still contains an unread item.
                model.setUpdatesSeen(false)
                Log.e("mAreAllNotifsRead", "::mAreAllAlertsRead::IN IF 1")
            }
        }
        // The same check over paged items, limited to loaded pages. itemSnapshotList.items holds
        // only loaded entries and leaves out null placeholders.
        if (areAllUpdatesRead && updatesState is ViewState.Success && updateItems.itemCount > 0) {
            val findItem = updateItems.itemSnapshotList.items
                .firstOrNull { it.status.equals(NotificationStatus.UNREAD.status, ignoreCase = true) }
            if (findItem != null) {
                model.setUpdatesSeen(false)
                Log.e("mAreAllNotifsRead", "::mAreAllAlertsRead::IN IF 2")
            }
        }

        // A one-shot refresh signal. The flag is reset through refreshUpdatesState before
        // refresh() runs, so the following recomposition does not refresh again.
        if (model.refreshUpdates.collectAsState().value) {
            model.refreshUpdatesState.value = false
            updateItems.refresh()
        }

        // First-page entries come first, straight from the response, and the paged entries loaded
        // from the cursor follow them.
        LazyColumn(
            modifier = Modifier.fillMaxSize()
        ) {
            if (!items.isNullOrEmpty()) {
                // The status is checked inside NotificationItem. Here, read is true only when the
                // id is in the read-update set.
                items(items) { item ->
                    NotificationItem(
                        notification = item,
                        read = readUpdateIds.value.contains(item.id),
                        onNotificationClick = { onNotificationClick(item) }
                    )
                }
            }
            // Paged items can be null placeholders until they load. Those slots draw nothing.
            items(updateItems) { item ->
                item?.let {
                    NotificationItem(
                        notification = it,
                        read = readUpdateIds.value.contains(it.id),
                        onNotificationClick = { onNotificationClick(it) }
                    )
                }
            }
        }

        // Only one branch applies, in this order: a loading refresh only logs, a failed refresh
        // puts the empty state over the list, and otherwise a loading append shows the bottom
        // indicator. For example, if refresh and append are both loading, no indicator appears.
        if (updateItems.loadState.refresh is LoadState.Loading) {
            Log.e("notificationsItems", "::Updates::LoadState.Loading")
        } else if (updateItems.loadState.refresh is LoadState.Error) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppColors.screenBackground)
            ) {
                EmptyState()
            }
        } else if (updateItems.loadState.append is LoadState.Loading) {
            // The outer box fills the page so the inner box can pin the indicator to the bottom
            // centre, above the list.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Transparent)
            ) {
                Box(
                    modifier = Modifier
                        .wrapContentHeight()
                        .background(Color.Transparent)
                        .align(Alignment.BottomCenter)
                ) {
                    LoadMoreIndicator()
                }
            }
        }
    }
    else if (updatesResponse is ViewState.Error) {
        // A failed first page hides the mark-all action and shows the empty state. This tab shows
        // no error dialog.
        showMarkReadAsAll.invoke(false)
        EmptyState()
    }
}

/**
 * Follows the same flow as UpdatesTab for ALERT items. In addition, it shows an error dialog when
 * the first page fails.
 */
@Composable
fun AlertsTab(
    model: NotificationsViewModel = viewModel(),
    showMarkReadAsAll: (Boolean) -> Unit,
    onNotificationClick: (Notification) -> Unit
) {

    val context = LocalContext.current
    // Keeps the last load error so the dialog stays up until it is dismissed
    var errorState by remember { mutableStateOf<ViewState<NotificationResponse>>(ViewState.Loading()) }
    if (errorState is ViewState.Error) {
        val error = (errorState as ViewState.Error<NotificationResponse>).error
        // Dismissing the dialog finishes the host activity, so a failed load takes the user off
        // the screen.
        ErrorDialog(
            title = error.errorTitle,
            message = error.message,
            onDismiss = {
                (context as Activity).finish()
            }
        )
    }
    // Read alert ids work the same way as the update ids: a row shows as read if its id is in this
    // set.
    val readAlertIds = model.readAlertIds.collectAsState()
    val notificationsItems by model.firstPageFlow.collectAsState()
    val refreshAlerts by model.refreshAlerts.collectAsState()
    val areAllAlertsRead by model.areAllAlertsReadFlow.collectAsState()

    if (notificationsItems is ViewState.Success) {
        // The alerts section of the first page. A missing section gives a null cursor for paging.
        val alerts = (notificationsItems as ViewState.Success<NotificationResponse>).data.alerts()
        // Requests ALERT-type pages from the cursor of the first page's alerts section.
        model.fetchNotificationsByType(NotificationType.ALERT.type, alerts?.cursor)
        val alertsState by model.alertsFlow.collectAsState()
        // The unchecked cast needs alertsFlow to already hold a Success that wraps the paging
        // flow.
        val alertItems = (model.alertsFlow.collectAsState().value
                as ViewState.Success<Flow<PagingData<Notification>>>).data.collectAsLazyPagingItems()

        // A one-shot refresh. The flag is reset through refreshAlertsState before refresh(), so
        // one signal causes one reload.
        if (refreshAlerts) {
            model.refreshAlertsState.value = false
            alertItems.refresh()
        }

        val items = (notificationsItems as ViewState.Success<NotificationResponse>).data.alerts()
            ?.notifications

        // Only the first-page alerts decide whether the mark-all action is shown. An empty or null
        // list also brings up the empty state.
        if(items.isNullOrEmpty()){
            showMarkReadAsAll.invoke(false)
            EmptyState()

        }
        else{

            showMarkReadAsAll.invoke(true)
        }

        // An unread item means not everything is read any more
        if (areAllAlertsRead && !items.isNullOrEmpty()){
            // Looks for any first-page alert whose status matches UNREAD, ignoring case.
            val findItem = items.firstOrNull { it.status.equals(NotificationStatus.UNREAD.status, ignoreCase = true) }
            if (findItem != null) {
                // Clears the all-read flag so the action returns to its active colour.
                model.setAlertsSeen(false)
                Log.e("mAreAllNotifsRead", "::mAreAllAlertsRead::IN IF 1")

            }
        }
        // Repeats the unread check over loaded paged alerts, but only while the all-read flag is
        // set and the paging state is Success.
        if (areAllAlertsRead && alertsState is ViewState.Success && alertItems.itemCount > 0) {
            val findItem = alertItems.itemSnapshotList.items
                .firstOrNull { it.status.equals(NotificationStatus.UNREAD.status, ignoreCase = true) }
            if (findItem != null) {
                model.setAlertsSeen(false)
                Log.e("mAreAllNotifsRead", "::mAreAllAlertsRead::IN IF 2")
            }
        }
        Log.e("notificationsItems", "::LoadState.Success")
        // First-page alerts are drawn before the paged alerts.
        LazyColumn(
            modifier = Modifier.fillMaxSize()
        ) {
            if (!items.isNullOrEmpty()) {
                items(items) { item ->
                    NotificationItem(
                        notification = item,
                        read = readAlertIds.value.contains(item.id),
                        onNotificationClick = { onNotificationClick(item) }
                    )
                }
            }
            // Null placeholder slots draw nothing until their item loads.
            items(alertItems) { item ->
                item?.let {
                    NotificationItem(
                        notification = it,
                        read = readAlertIds.value.contains(it.id),
                        onNotificationClick = { onNotificationClick(it) }
                    )
                }
            }
        }

        // Same order as for updates: a loading refresh, then a failed refresh, then a loading
        // append. Only the first matching case is handled.
        if (alertItems.loadState.refresh is LoadState.Loading) {
            Log.e("notificationsItems", "::LoadState.Loading")
        } else if (alertItems.loadState.refresh is LoadState.Error) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppColors.screenBackground)
            ) {
                EmptyState()
            }
            Log.e("notificationsItems", "::LoadState.Error")
        } else if (alertItems.loadState.append is LoadState.Loading) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Transparent)
            ) {
                Box(
                    modifier = Modifier
                        .wrapContentHeight()
                        .align(Alignment.BottomCenter)
                        .background(Color.Transparent)
                ) {
                    LoadMoreIndicator()
                }
            }
            Log.e("notificationsItems", "::LoadState.Loading")
        }
    }
    else if (notificationsItems is ViewState.Error) {
        // The error is copied into remembered state. Writing that state during composition causes
        // a recomposition, and that pass shows the dialog.
        val error = (notificationsItems as ViewState.Error<NotificationResponse>).error
        errorState = ViewState.Error(error)
        showMarkReadAsAll.invoke(false)
        EmptyState()
    }
}

/**
 * One row: a round image on the left, with title, message and time stacked beside it and a divider
 * below.
 */
@Composable
fun NotificationItem(
    notification: Notification,
    read:Boolean,
    onNotificationClick: () -> Unit
) {
    // isRead comes from the server status, compared case-insensitively with READ, and read comes
    // from the local id set. Unread colours are used only when both are false. For example, status
    // "UNREAD" with the id absent gives textPrimary; with the id present it gives textSecondary.
    val isRead = notification.status.equals(NotificationStatus.READ.status, true)
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onNotificationClick() }
    ) {
        // References for the five children, used to link them to each other in the constraint
        // blocks below.
        val (image, title, message, time, divider) = createRefs()

        // A null imageUrl becomes an empty string. The same placeholder drawable is shown while
        // loading and on error.
        NetworkImage(
            imageUrl = notification.imageUrl ?: "",
            modifier = Modifier
                .constrainAs(image) {
                    top.linkTo(parent.top, 16.dp)
                    start.linkTo(parent.start, 16.dp)
                }
                .size(32.dp, 32.dp)
                .clip(CircleShape),
            contentScale = ContentScale.Crop,
            placeholder = painterResource(R.drawable.ic_notification_placeholder),
            error = painterResource(R.drawable.ic_notification_placeholder)
        )
        // A null title is drawn as empty text, which keeps the message and time anchored to it.
        AppText(
            text = notification.title ?: "",
            modifier = Modifier.constrainAs(title) {
                top.linkTo(image.top)
                start.linkTo(image.end, 12.dp)
                end.linkTo(parent.end, 16.dp)
                // With fillToConstraints, a long title wraps between the image and the right
                // margin instead of overflowing.
                width = Dimension.fillToConstraints
            },
            color = if (!isRead && !read) AppColors.textPrimary else AppColors.textSecondary,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Start,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
        AppText(
            text = notification.message ?: "",
            modifier = Modifier.constrainAs(message) {
                top.linkTo(title.bottom, 4.dp)
                start.linkTo(title.start)
                end.linkTo(title.end)
                // The message takes exactly the title's horizontal span, so both columns line up.
                width = Dimension.fillToConstraints
            },
            color = if (!isRead && !read) AppColors.textMessage else AppColors.textSecondary,
            fontSize = 12.sp,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
        AppText(
            text = notification.time ?: "",
            modifier = Modifier.constrainAs(time) {
                // The time is linked only at its top and start, so it keeps its own width under
                // the message.
                top.linkTo(message.bottom, 4.dp)
                start.linkTo(message.start)
            },
            color = AppColors.textSecondary,
            fontSize = 12.sp
        )
        // The divider is placed 16 dp below the time. As the lowest child, it sets where the row's
        // height ends.
        Divider(
            modifier = Modifier
                .constrainAs(divider) {
                    top.linkTo(time.bottom, 16.dp)
                }
                .height(1.dp)
                .padding(horizontal = 16.dp),
            color = AppColors.itemDivider
        )
    }
}

/**
 * A centred image with two lines of text. It fills the space on a transparent background, so the
 * tabs can draw it over or in place of the list.
 */
@Composable
fun EmptyState() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Transparent),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Column {
            Image(
                painter = painterResource(R.drawable.ic_img_resource_not_found),
                contentDescription = ""
            )
        }
        AppText(
            text = stringResource(R.string.oops),
            modifier = Modifier.padding(top = 16.dp),
            color = AppColors.textPrimary,
            fontSize = 18.sp
        )
        AppText(
            text = stringResource(R.string._no_notifications_are_here),
            modifier = Modifier.padding(8.dp),
            color = AppColors.textSecondary,
            fontSize = 14.sp
        )
    }
}
