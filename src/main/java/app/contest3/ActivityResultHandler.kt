/*
 * Forwards a returned result code of 900 or RESULT_OK as this activity's own result and finishes
 * it; any other code leaves the activity open.
 */
package app.contest3

import android.app.Activity
import androidx.activity.result.ActivityResult

class ActivityResultHandler(
    private val activity: Activity,
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        val code = result.resultCode
        if (code == 900) {
            activity.setResult(code)
            activity.finish()
        } else if (code == Activity.RESULT_OK) {
            activity.setResult(code)
            activity.finish()
        }
    }
}
