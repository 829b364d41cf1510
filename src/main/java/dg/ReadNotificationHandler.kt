package dg

import app.user.UserData
import zf.NotificationType

/**
 * The notification ids read on this device and not yet sent to the backend, by type, kept in the
 * user's stored read ids (comma-separated) so the screen and ReadNotificationSyncWorker see the
 * same sets.
 */
class ReadNotificationHandler(private val user: UserData) {

    var unreadAlertIds: Set<String> = emptySet()
        private set

    var unreadUpdateIds: Set<String> = emptySet()
        private set

    init {
        refreshCache()
    }

    fun markRead(type: String, ids: Collection<String>) {
        refreshCache()
        if (type.equals(NotificationType.ALERT.type, ignoreCase = true)) {
            user.setReadAlertNotificationIds((unreadAlertIds + ids).joinToString(","))
        } else {
            user.setReadUpdateNotificationIds((unreadUpdateIds + ids).joinToString(","))
        }
        refreshCache()
    }

    fun clearPending() {
        user.setReadAlertNotificationIds("")
        user.setReadUpdateNotificationIds("")
    }

    fun refreshCache() {
        unreadAlertIds = split(user.getReadAlertNotificationIds())
        unreadUpdateIds = split(user.getReadUpdateNotificationIds())
    }

    private fun split(ids: String): Set<String> = ids.split(",").filter { it.isNotBlank() }.toSet()
}
