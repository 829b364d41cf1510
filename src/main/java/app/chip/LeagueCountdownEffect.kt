/*
 * Suspending effect that turns a league's time state into a status label and a pair of backdrop
 * colors, written into mutable states the caller owns. Past and ended leagues show the completed
 * text, upcoming leagues show a minutes or hours-and-minutes countdown, and ongoing leagues show
 * the on-going text. The ongoing and ended branches also invoke the matching callbacks. Unlike
 * FeaturedLeagueCountdownEffect, the countdown backdrop can switch to the warning color.
 */
package app.chip

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import app.chip.LeagueTimeState.PastTime
import app.chip.LeagueTimeState.TimeEnded
import app.chip.LeagueTimeState.TimeOnGoing
import app.chip.LeagueTimeState.TimeStart
import app.theme.ColorTokens
import com.drabetia.prod.R

internal suspend fun LeagueCountdownEffect(
    time: String,
    leagueTime: LeagueTimeState,
    timeText: MutableState<String>,
    context: Context,
    showHighlightedLeagueUI: Boolean,
    leagueBackdropColor: MutableState<Color>,
    leagueTextBackdrop: MutableState<Color>,
    showingMostPlayedTagBelowEvenID: Boolean,
    onTimeStarted: () -> Unit,
    onTimeFinished: () -> Unit,
) {
    if (leagueTime == PastTime) {
        timeText.value = context.getString(R.string._completed)
        // Highlighted chips swap roles, giving the backdrop the disabled color and the text the
        // primary color.
        if (showHighlightedLeagueUI) {
            setColor(ColorTokens.disabled, leagueBackdropColor)
            setColor(ColorTokens.primary, leagueTextBackdrop)
        } else {
            setColor(ColorTokens.primary, leagueBackdropColor)
            setColor(ColorTokens.disabled, leagueTextBackdrop)
        }
    } else if (leagueTime == TimeStart) {
        // The value is split into hours and remaining minutes; for example, 150 minutes gives
        // hours 2 and minutes 30, while 45 minutes gives hours 0 and uses the minutes-only format.
        // toLong throws on non-numeric text.
        val leftLeagueTime = (time.toLong() / MINUTE_MILLIS)
        val hourStab = 60L
        val hours = leftLeagueTime / hourStab
        val minuteFinab = leftLeagueTime % hourStab

        val resStr = if (hours == 0L) {
            String.format(context.getString(R.string._time_left), minuteFinab)
        } else {
            String.format(context.getString(R.string._time_left_hm), hours, minuteFinab)
        }

        timeText.value = resStr
        if (showHighlightedLeagueUI) {
            setColor(ColorTokens.disabled, leagueBackdropColor)
            setColor(ColorTokens.accent, leagueTextBackdrop)
        } else {
            // When showingMostPlayedTagBelowEvenID is set, unhighlighted countdown chips use the
            // warning backdrop; otherwise they use the accent backdrop.
            setColor(if (showingMostPlayedTagBelowEvenID) ColorTokens.warning else ColorTokens.accent, leagueBackdropColor)
            setColor(ColorTokens.disabled, leagueTextBackdrop)
        }
    } else if (leagueTime == TimeOnGoing) {
        // Repeat calls are skipped while the label already reads on-going, so onTimeStarted does
        // not run again for them.
        if (timeText.value != context.getString(R.string._on_going)) {
            timeText.value = context.getString(R.string._on_going)

            setColor(ColorTokens.primary, leagueBackdropColor)
            setColor(ColorTokens.disabled, leagueTextBackdrop)
            onTimeStarted()
        }
    } else if (leagueTime == TimeEnded) {
        timeText.value = context.getString(R.string._completed)

        setColor(ColorTokens.primary, leagueBackdropColor)
        setColor(ColorTokens.disabled, leagueTextBackdrop)
        // This branch has no guard, so onTimeFinished runs on every call made with TimeEnded.
        onTimeFinished()
    }
}
