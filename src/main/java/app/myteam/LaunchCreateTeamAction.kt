/*
 * Invoking this callback launches, on the given launcher, the intent the view model builds from
 * the contest's id, entry fee as text, usable promo and discounted fee.
 */
package app.myteam

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import com.drabetia.tube11.homescreen.daltetia.DalteTiaViewModel
import contest.content.MyContest

class LaunchCreateTeamAction(
    private val team: MyContest,
    private val viewModel: DalteTiaViewModel,
    private val activity: Activity,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
) : () -> Unit {
    override fun invoke() {
        // A null discounted fee is passed as an empty string, and the last argument is fixed at
        // false here.
        launcher.launch(
            viewModel.elmeRoIntent(
                activity,
                team.contestId,
                team.entryFee.toString(),
                team.usablePromo,
                team.discountedEntryFee ?: "",
                false
            )
        )
    }
}
