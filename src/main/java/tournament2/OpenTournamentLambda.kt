/*
 * Opens the tournament screen for a tapped home item: builds an explicit Intent for
 * TournamentUiActivity, stores the item's id under the TOURNAMENT_ID extra and starts it through
 * the given launcher, so the result returns to that launcher's callback.
 */
package tournament2

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import com.drabetia.uitournamentscene.ui.TournamentUiActivity
import tournament.TournamentHomeItem

class OpenTournamentLambda(
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
) : ((TournamentHomeItem) -> Unit) {
    override fun invoke(tournament: TournamentHomeItem) {
        val intent = Intent(
            context,
            TournamentUiActivity::class.java
        )
        intent.putExtra("TOURNAMENT_ID", tournament.id)
        launcher.launch(intent)
    }
}
