package zf

/** The notification kinds the backend pages ("type" query, and a read group's type). */
enum class NotificationType(val type: String) {
    ALL("ALL"),
    ALERT("ALERT"),
    UPDATE("UPDATE")
}
