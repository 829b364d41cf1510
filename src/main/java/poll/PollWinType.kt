/*
 * Two ways a poll's potential win is given: equal or calculated.
 */
package poll

enum class PollWinType {
    EQUAL_POTENTIAL_WIN,CALCULATED_POTENTIAL_WIN
}
