/*
 * Contract for building two intents, primary and secondary, from a context.
 */
package app.navigation

import android.content.Context
import android.content.Intent

interface IntentProvider {
    fun createPrimaryIntent(context: Context): Intent
    fun createSecondaryIntent(context: Context): Intent
}
