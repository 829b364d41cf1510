package app.chip

/**
 * PastTime shows completed without a callback; TimeEnded also fires onTimeFinished.
 */
enum class LeagueTimeState {
    /**
     * The league has finished, indicating the end of its scheduled time.
     */
    PastTime,

    /**
     * The league has not begun yet; the time left is counted down.
     */
    TimeStart,

    /**
     * The league is currently ongoing, indicating that the event is in progress.
     */
    TimeOnGoing,

    /**
     * The league has ended, signifying the conclusion of its scheduled time.
     */
    TimeEnded
}
