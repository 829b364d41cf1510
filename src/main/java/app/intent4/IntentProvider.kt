/*
 * Contract supplying two Intents from a Context: one for launch, one for result.
 */
package app.intent4

import android.content.Context
import android.content.Intent

interface IntentProvider {
    fun buildLaunchIntent(
        context: Context,
    ): Intent

    fun buildResultIntent(
        context: Context
    ) : Intent
}
