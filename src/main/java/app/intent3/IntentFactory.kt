/*
 * Declares a single contract: build an Android Intent from a given Context.
 */
package app.intent3

import android.content.Context
import android.content.Intent

interface IntentFactory {
    fun createIntent(context: Context): Intent
}
