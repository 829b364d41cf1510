/*
 * Contract for building three Android Intents, each from a caller's Context, with the targets left
 * to implementations.
 */
package app.intent2

import android.content.Context
import android.content.Intent

interface IntentFactory {
    fun buildPrimaryIntent(context: Context): Intent

    fun buildSecondaryIntent(context: Context): Intent

    fun buildTertiaryIntent(context: Context): Intent
}
