/*
 * Callback that finishes its context, which must be an Activity for the cast to work.
 */
package app.search.ui

import android.app.Activity
import android.content.Context

internal class FinishActivityAction(private val context: Context) : Function0<Unit> {
    override fun invoke() {
        (context as Activity).finish()
    }
}
