/*
 * Implements NotificationsUseCase on top of InviteApi, building URLs from the authenticated
 * client's base URL. The first page is a one-shot flow on the io dispatcher, later pages come from
 * a Pager of NotificationsPagingSource, and read status is sent straight through.
 */
package yf

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import api.InviteApi
import app.network.ApiClientProvider
import dispatchers.CoroutinesDispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import notificationdata.Notification
import notificationdata.NotificationResponse
import notifications.NotificationsPagingSource
import retrofit2.Response
import zf.NotificationRequest

class NotificationsUseCaseImpl(
    private val coroutineDispatcher: CoroutinesDispatcherProvider,
    private val notificationsApi: InviteApi,
    private val networkClient: ApiClientProvider
) : NotificationsUseCase {

    /**
     * This is read on every call. The relative url is appended unchanged, for example base ending
     * in "/" plus "notifications?page=1".
     */
    private fun baseUrl(): String = networkClient.getAuthenticatedClient().baseUrl().toString()

    override fun fetchFirstPage(url: String): Flow<Response<NotificationResponse>> =
        flow { emit(notificationsApi.getNotifications(baseUrl() + url)) }.flowOn(coroutineDispatcher.io)

    /**
     * The cast only restates the type for the compiler; the Pager's flow itself is not converted.
     */
    @Suppress("UNCHECKED_CAST")
    override fun fetchByType(type: String, after: String?): Flow<PagingData<Notification>> =
        Pager(PagingConfig(pageSize = 20, enablePlaceholders = false)) {
            // Paging calls this factory on every refresh, so each new source reads the base URL
            // again and restarts from the same after cursor.
            NotificationsPagingSource(type, baseUrl(), after, notificationsApi)
        }.flow as Flow<PagingData<Notification>>

    /**
     * Unlike fetchFirstPage, no dispatcher is applied here, so this runs in the caller's coroutine
     * context.
     */
    override suspend fun sendReadStatus(request: NotificationRequest): Response<Unit> =
        notificationsApi.sendReadStatus(request)
}
