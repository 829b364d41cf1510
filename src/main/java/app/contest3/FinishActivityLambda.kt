/*
 * Callback that closes the supplied activity by calling finish on it.
 */
package app.contest3

import android.app.Activity

internal class FinishActivityLambda(
    private val activity: Activity
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
