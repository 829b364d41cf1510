/*
 * Click callback that finishes the context when it is an Activity, and does nothing for any other
 * context.
 */
package app.editprofile.ui

import android.app.Activity
import android.content.Context

internal class FinishActivityAction(
    private val context: Context,
) : () -> Unit {

    override fun invoke() {
        if (context is Activity) {
            context.finish()
        }
    }
}
