/*
 * Read state of a notification; each constant carries text equal to its name.
 */
package notificationenums

enum class NotificationStatus(val status: String) {
    READ("READ"),
    UNREAD("UNREAD")
}
