/*
 * Holds the one layout kind, LIST, with a type string of the same spelling.
 */
package zf

enum class NotificationLayout(val type: String) {
    LIST("LIST")
}
