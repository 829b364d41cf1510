/*
 * Holds the notifications screen's state as StateFlows and drives loading and read-marking. On
 * creation it requests the first page of all notifications and registers the periodic read-status
 * sync worker under a unique name. It also copies the handler's alert and update id sets into
 * flows. The paged list for each type is built only once, while that type's state is still
 * Loading, and is cached in viewModelScope. Marking items read goes through the read-notification
 * handler, after which both id flows are reloaded from it, and the worker later sends those ids to
 * the server.
 */
package com.drabetia.uinotifications.ui

import notificationdata.NotificationResponse as NotificationPage
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.drabetia.template.BetterError
import com.drabetia.uinotifications.ReadNotificationSyncWorker
import app.analytics2.EventTracker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import result.UiState
import app.intent5.ExternalLauncher
import app.error.ApiException2
import zf.NotificationType
import java.util.concurrent.TimeUnit

class NotificationsViewModel(
    private val notificationsUseCase : yf.NotificationsUseCase,
    private var workManager : androidx.work.WorkManager,
    private val analyticsGateway : EventTracker,
    private val readNotificationHandler : dg.ReadNotificationHandler,
    private val deeplinkEngine: ExternalLauncher,
    )  : ViewModel() {

    private val _notificationPageState = MutableStateFlow<UiState<NotificationPage>>(UiState.Loading())
    val notificationPageState = _notificationPageState.asStateFlow()

    private val _alertsState = MutableStateFlow<UiState<Flow<PagingData<*>>>>(UiState.Loading())
    val alertsState = _alertsState.asStateFlow()

    private val _updatesState = MutableStateFlow<UiState<Flow<PagingData<*>>>>(UiState.Loading())
    val updatesState = _updatesState.asStateFlow()

    /**
     * Holds the handler's alert id set itself, not a number; the screen reads it through
     * readAlertIds.
     */
    private val _unreadAlertCount = MutableStateFlow<Set<String>>(emptySet())
    val unreadAlertCount = _unreadAlertCount.asStateFlow()

    private val _unreadUpdateCount = MutableStateFlow<Set<String>>(emptySet())
    val unreadUpdateCount = _unreadUpdateCount.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()

    private val _alertsLoaded = MutableStateFlow(false)
    val alertsLoaded = _alertsLoaded.asStateFlow()

    private val _updatesLoaded = MutableStateFlow(false)
    val updatesLoaded = _updatesLoaded.asStateFlow()

    /**
     * Both flags start true and change only through setAlertsSeen and setUpdatesSeen.
     */
    private val _alertsSeen = MutableStateFlow(true)
    val alertsSeen = _alertsSeen.asStateFlow()

    private val _updatesSeen = MutableStateFlow(true)
    val updatesSeen = _updatesSeen.asStateFlow()

    init {
        // An empty type matches neither ALERT nor UPDATE, so the first load sets the full loading
        // flag.
        fetchNotificationsFirstPage("")

        val constraintsBuilder = androidx.work.Constraints.Builder()
        constraintsBuilder.setRequiredNetworkType(androidx.work.NetworkType.CONNECTED)
        val constraints = constraintsBuilder.build()

        // The job runs every 15 minutes, the WorkManager minimum, and only while a network is
        // connected. After a retry result it backs off exponentially, starting from the minimum
        // backoff.
        val readNotificationSyncRequest = androidx.work.PeriodicWorkRequest.Builder(ReadNotificationSyncWorker::class.java, 15L, TimeUnit.MINUTES)
            .addTag("READ_NOTIFICATIONS_SYNC_WORKER")
            .setConstraints(constraints)
            .setBackoffCriteria(androidx.work.BackoffPolicy.EXPONENTIAL, androidx.work.WorkRequest.MIN_BACKOFF_MILLIS, TimeUnit.MILLISECONDS)
            .build()

        // KEEP leaves a job already queued under this name in place, so building the view model
        // again does not restart the schedule.
        workManager.enqueueUniquePeriodicWork(
            "NOTIFICATIONS_SYNC_DATA_WORK_NAME",
            androidx.work.ExistingPeriodicWorkPolicy.KEEP,
            readNotificationSyncRequest
        )

        refreshUnreadAlertCount()
        refreshUnreadUpdateCount()
    }

    /**
     * The pager flow is built only while that type's state is Loading. Later calls, including ones
     * with a different after cursor, find Success and do nothing. A type matching neither ALERT
     * nor UPDATE (case ignored) is ignored.
     */
    fun fetchNotificationsByType(type : String, after : String?) {
        if (type.equals(NotificationType.ALERT.type, ignoreCase = true)) {
            if (_alertsState.value is UiState.Loading) {
                // cachedIn keeps the paged data in viewModelScope, so collectors that subscribe
                // again reuse it instead of reloading.
                val flow = notificationsUseCase.fetchByType(type, after).cachedIn(viewModelScope)
                _alertsState.value = UiState.Success(flow)
            }
        }
        if (type.equals(NotificationType.UPDATE.type, ignoreCase = true)) {
            if (_updatesState.value is UiState.Loading) {
                val flow = notificationsUseCase.fetchByType(type, after).cachedIn(viewModelScope)
                _updatesState.value = UiState.Success(flow)
            }
        }
    }

    fun fetchNotificationsFirstPage(type : String?) {
        // Whatever type is passed, the request always asks for page 1 of every type; the type only
        // decides which flags are set.
        val requestUrl = "notifications?page=1&type=${NotificationType.ALL.type}&order_by=recent"

        // Alert and update refreshes keep the loading flag false; any other value, such as "" or
        // null, sets it to true.
        if (type == NotificationType.ALERT.type) {
            _isLoading.value = false
        } else if (type == NotificationType.UPDATE.type) {
            _isLoading.value = false
        } else {
            _isLoading.value = true
        }

        viewModelScope.launch {
            try {
                notificationsUseCase.fetchFirstPage(requestUrl).collect { response ->
                    if (response.isSuccessful) {
                        response.body()?.let { body ->
                            _notificationPageState.value = UiState.Success(body)
                        }
                        // The loaded flag is set on any successful response, even one with no
                        // body, which leaves the page state as it was.
                        if (type == NotificationType.ALERT.type) {
                            _alertsLoaded.value = true
                        } else if (type == NotificationType.UPDATE.type) {
                            _updatesLoaded.value = true
                        }
                    }
                    // Cleared for every emitted response, successful or not.
                    _isLoading.value = false
                }
            } catch (e : Exception) {
                // An exception thrown by the call or during collection becomes an Error state
                // built from ApiException2's message, code and title.
                val error = ApiException2(e)
                _notificationPageState.value = UiState.Error(BetterError(error.userMessage, error.errorCode, error.title))
                _isLoading.value = false
            }
        }

    }

    fun refreshUnreadAlertCount() {
        // A StateFlow emits only when the new value differs from the old by equality, so a set
        // with the same contents does not notify collectors.
        _unreadAlertCount.value = readNotificationHandler.unreadAlertIds
    }

    fun refreshUnreadUpdateCount() {
        _unreadUpdateCount.value = readNotificationHandler.unreadUpdateIds
    }

    fun setAlertsSeen(seen: Boolean) {
        _alertsSeen.value = seen
    }

    fun setUpdatesSeen(seen: Boolean) {
        _updatesSeen.value = seen
    }

    // The members the notifications screen reads, under the names it uses.
    val areAllAlertsReadFlow get() = alertsSeen
    val areAllUpdatesReadFlow get() = updatesSeen
    val isLoadingFlow get() = isLoading
    val firstPageFlow get() = notificationPageState
    val alertsFlow get() = alertsState
    val updatesFlow get() = updatesState
    /**
     * readAlertIds and readUpdateIds expose the same flows as unreadAlertCount and
     * unreadUpdateCount.
     */
    val readAlertIds get() = unreadAlertCount
    val readUpdateIds get() = unreadUpdateCount

    /** Set to true to make the tab refresh its paged list once; the tab sets it back. */
    val refreshAlertsState = MutableStateFlow(false)
    val refreshAlerts = refreshAlertsState.asStateFlow()
    val refreshUpdatesState = MutableStateFlow(false)
    val refreshUpdates = refreshUpdatesState.asStateFlow()

    fun fetchNotifications() {
        // Same as the first load: the empty type shows the loading flag.
        fetchNotificationsFirstPage("")
    }

    fun onTabSelected() {
        refreshUnreadAlertCount()
        refreshUnreadUpdateCount()
    }

    /** Page 0 is the alerts tab, page 1 the updates tab: the first page's items of that type count as read. */
    fun markAllAsRead(page: Int) {
        // Null when the first page has not loaded or failed to load; markRead then gets an empty
        // id list.
        val firstPage = (notificationPageState.value as? UiState.Success)?.data
        // Any page other than 0 counts as updates, so page 2 also marks updates.
        val type = if (page == 0) NotificationType.ALERT.type else NotificationType.UPDATE.type
        val list = if (page == 0) firstPage?.alerts() else firstPage?.updates()
        // Only items on the loaded first page are marked; items fetched by the paged lists alone
        // are not included.
        readNotificationHandler.markRead(type, list?.notifications.orEmpty().map { it.id })
        // Both id flows are reloaded whatever the page, so each tab matches the handler after the
        // call.
        refreshUnreadAlertCount()
        refreshUnreadUpdateCount()
        if (page == 0) {
            setAlertsSeen(true)
            refreshAlertsState.value = true
        } else {
            setUpdatesSeen(true)
            refreshUpdatesState.value = true
        }
    }

    /** Marks the notification read on the device and opens its deep link, if it has one. */
    fun onNotificationClick(context: android.app.Activity, notification: notificationdata.Notification) {
        // A notification without a type is marked under UPDATE. Marking happens before the link
        // check, so it applies even when nothing is opened.
        readNotificationHandler.markRead(notification.type ?: NotificationType.UPDATE.type, listOf(notification.id))
        refreshUnreadAlertCount()
        refreshUnreadUpdateCount()
        // A null or blank deep link opens nothing; otherwise deeplinkEngine builds the intent and
        // the given Activity starts it.
        notification.deeplink?.takeIf { it.isNotBlank() }?.let {
            context.startActivity(deeplinkEngine.buildIntent(it))
        }
    }
}
