/*
 * Finishes the given context when called, but only if that context is an Activity; otherwise it
 * does nothing.
 */
package app.tournament.ui

import android.app.Activity
import android.content.Context

private class CloseActivityLambda(private val context: Context) : () -> Unit {
    override fun invoke() {
        if (context is Activity) context.finish()
    }
}
