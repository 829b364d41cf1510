/*
 * Decides how the router activity finishes once the join contest screen returns. A 900 result code
 * is passed straight through; otherwise a stored request code other than -101 is used; otherwise
 * the activity just finishes.
 */
package app.contest3

import androidx.activity.result.ActivityResult
import com.drabetia.tube11.zalronex.ElmeRoRouterActivity
import com.drabetia.tube11.zalronex.ElmeRoRouterViewModel

/** Handles the result returned from the join contest screen */
class ElmeRoErrorHandler(
    private val activity: ElmeRoRouterActivity,
    private val viewModel: ElmeRoRouterViewModel
) : (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {
        if (result.resultCode == 900) {
            ElmeRoRouterUtils.finishWithResult(result.resultCode, activity)
        } else if (viewModel.requestCode != -101) {
            ElmeRoRouterUtils.finishWithResult(viewModel.requestCode, activity)
        } else {
            activity.finish()
        }
    }
}
