/*
 * Handles the result of the team creation screen that the router launches. On RESULT_OK it records
 * that code and reopens join contest, with removeTeamSelection set to true, through the given
 * launcher. Any other result finishes the activity the same way ElmeRoErrorHandler does for
 * non-900 codes.
 */
package app.contest3

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import com.drabetia.common.model.LeagueResponseModel
import com.drabetia.tube11.zalronex.ElmeRoRouterActivity
import com.drabetia.tube11.zalronex.ElmeRoRouterViewModel

class ElmeRoResultHandler(
    private val viewModel: ElmeRoRouterViewModel,
    private val activity: ElmeRoRouterActivity,
    private val league: LeagueResponseModel?,
    private val contestId: String,
    private val entryFee: String,
    private val usablePromoValue: String,
    private val discountedEntryFee: String,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
) : (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // RESULT_OK is -1, so requestCode stops being -101. If join contest later returns
            // anything but 900, ElmeRoErrorHandler then finishes with result -1.
            viewModel.requestCode = result.resultCode
            ElmeRoRouterUtils.launchElmeRo(
                model = league,
                viewModel = viewModel,
                activity = activity,
                contestId = contestId,
                entryFee = entryFee,
                usablePromoValue = usablePromoValue,
                discountedEntryFee = discountedEntryFee,
                launcher = launcher,
                removeTeamSelection = true
            )
        } else if (viewModel.requestCode != -101) {
            ElmeRoRouterUtils.finishWithResult(viewModel.requestCode, activity)
        } else {
            activity.finish()
        }
    }
}
