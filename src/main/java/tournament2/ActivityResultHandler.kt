/*
 * Turns a launched activity's result into an action, chosen by result code: code 100 asks the
 * tournament view model to reload, while 301 and RESULT_OK both call the caller's onDone callback.
 */
package tournament2

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.drabetia.uitournamentscene.ui.tournament.home.TournamentForHomeViewModel

fun ActivityResultHandler(
    viewModel: TournamentForHomeViewModel,
    onDone: () -> Unit
): (ActivityResult) -> Unit {
    return { activityResult ->
        when (activityResult.resultCode) {
            // Any result code other than 100, 301 or RESULT_OK is ignored.
            100 -> {
                viewModel.shouldLoad = true
                viewModel.loadTournament()
            }
            301 -> {
                onDone()
            }
            Activity.RESULT_OK -> {
                onDone()
            }
        }
    }
}
