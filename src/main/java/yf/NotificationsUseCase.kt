package yf

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import notificationdata.Notification
import notificationdata.NotificationResponse
import retrofit2.Response
import zf.NotificationRequest

interface NotificationsUseCase {
    /** The first page of every type, from its URL relative to the base URL. */
    fun fetchFirstPage(url: String): Flow<Response<NotificationResponse>>

    /** The pages of one type that follow the first page, starting at the cursor after. */
    fun fetchByType(type: String, after: String?): Flow<PagingData<Notification>>

    suspend fun sendReadStatus(request: NotificationRequest): Response<Unit>
}
