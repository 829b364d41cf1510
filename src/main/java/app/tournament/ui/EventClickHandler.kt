/*
 * Handles a tap on a tournament event row. An unlocked event opens its detail screen through the
 * activity result launcher. A locked one shows a top-up bottom sheet. The event used is the one
 * given to the constructor, not the invoke argument.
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

class EventClickHandler(
    private val event: TournamentEvent,
    private val viewModel: TournamentViewModel,
    private val activity: AppCompatActivity,
    private val resultLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val context: Context,
    private val appContext: Context,
) : (TournamentEvent) -> Unit {
    override fun invoke(it: TournamentEvent) {
        val locked: Boolean? = event.isLocked
        // A null isLocked counts as unlocked; only an explicit true leads to the top-up sheet.
        val isLocked = locked == true
        if (!isLocked) {
            val eventId = event.id.toString()
            val bundle = Bundle()
            // The id must print as a decimal that fits an Int, otherwise toInt throws.
            bundle.putInt("events_id_key", eventId.toInt())
            resultLauncher.launch(viewModel.eventsFinder.createIntent(context, bundle))
            return
        }
        val minTopup = viewModel
            .appConfig.get("MINIMUM_TOPUP_FOR_FULL_APP") as Int? ?: 50
        val topUpSheet = TopUpBottomSheet.newInstance(minTopup)
        topUpSheet.onTopUpClick = TopUpUnlockLauncherAlt(appContext, viewModel)
        topUpSheet.show(
            activity.supportFragmentManager,
            TopUpBottomSheet::class.java.simpleName,
        )
    }
}
