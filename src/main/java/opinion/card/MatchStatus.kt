/*
 * Declares a closed set of three match status values.
 */
package opinion.card

enum class MatchStatus {
    Matched,
    Abandoned,
    Cancelled
}
