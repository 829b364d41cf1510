/*
 * Routes a tap on a tournament event to one of three screens. A locked event opens a top-up bottom
 * sheet whose button starts the payment flow. Otherwise a top-up tap launches the home finder's
 * tertiary intent with the poll id. Any other tap launches melraFenFinder's intent with the poll
 * id and the selected position. Both launches use the shared result launcher, so their results
 * return to the same callback.
 */
package app.tournament.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import topup.unlock.TopUpBottomSheet
import tournament.TournamentEvent
import com.drabetia.uitournamentscene.ui.tournament.TournamentViewModel

class TournamentEventHandler(
    private val viewModel: TournamentViewModel,
    private val activity: AppCompatActivity,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val appContext: Context,
    private val context: Context
) : Function3<Int, Boolean, TournamentEvent, Unit> {

    override operator fun invoke(selectedPos: Int, isTopUp: Boolean, event: TournamentEvent) {
        // Comparing with true makes a null lock flag count as unlocked.
        if (event.isLocked == true) {
            // A missing or null config value falls back to 50, so an absent
            // MINIMUM_TOPUP_FOR_FULL_APP gives a minimum of 50. A value of another type throws
            // ClassCastException.
            val min = viewModel.appConfig.get("MINIMUM_TOPUP_FOR_FULL_APP") as Int? ?: 50
            TopUpBottomSheet.newInstance(min).apply {
                onTopUpClick = TopUpUnlockLauncher(context, viewModel)
                // Inside apply the receiver is the sheet, so the label keeps any sheet member
                // named activity from shadowing the handler's. The class simple name serves as the
                // fragment tag.
                show(this@TournamentEventHandler.activity.supportFragmentManager, TopUpBottomSheet::class.java.simpleName)
            }
        } else if (isTopUp) {
            val intent = viewModel.homeFinder.buildTertiaryIntent(appContext)
                .apply { putExtra("poll_id", event.id.toString().toInt()) }
            launcher.launch(intent)
        } else {
            val bundle = Bundle().apply {
                putInt("poll_id", event.id)
                putInt("selected_pos", selectedPos)
            }
            // The bundle carries both poll_id and selected_pos, so the opened screen knows the
            // event and the list position that was tapped.
            launcher.launch(viewModel.melraFenFinder.createIntent(context, bundle))
        }
    }
}
