/*
 * Event type constants, each holding a string equal to its own name.
 */
package analytics

enum class EventType(val eventType: String) {
    TOPUP("TOPUP"),
    TOPUP_WINNING("TOPUP_WINNING"),
    ALL("ALL")
}
