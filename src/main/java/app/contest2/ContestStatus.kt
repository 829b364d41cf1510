/*
 * Enumerates the three states a contest can be in: completed, upcoming or ongoing.
 */
package app.contest2

enum class ContestStatus {
    COMPLETED,
    UPCOMING,
    ONGOING
}
