/*
 * The two kinds of row an EventItemClickListener callback can report.
 */
package app.events

enum class EventKind {
    Event, Poll
}
