package app.tournament.ui

import com.drabetia.uitournamentscene.ui.tournament.TournamentViewModel
import java.util.TimerTask
import result.UiState

/**
 * Shows the view model's hours, minutes and seconds left as "hh:mm:ss", then counts them down by
 * one second; stops at 00:00:00.
 */
class CountdownTask(private val viewModel: TournamentViewModel) : TimerTask() {
    override fun run() {
        with(viewModel) {
            timeValue.value = UiState.Success(String.format("%02d:%02d:%02d", hoursLeft, minutesLeft, secondsLeft))
            if (secondsLeft > 0) {
                secondsLeft -= 1
            } else if (minutesLeft > 0) {
                minutesLeft -= 1
                secondsLeft = 59
            } else if (hoursLeft > 0) {
                hoursLeft -= 1
                minutesLeft = 59
                secondsLeft = 59
            } else {
                cancel()
            }
        }
    }
}
