/*
 * Callback that runs the given dismiss action, then finishes the activity.
 */
package zalvelix

import android.app.Activity

internal class DismissSheetAndFinish(private val onDismiss: () -> Unit, private val activity: Activity) : () -> Unit {
    override fun invoke() { onDismiss(); activity.finish() }
}
