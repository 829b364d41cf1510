/*
 * Builds Android intents from a context and a key, with an optional string value.
 */
package navigation

import android.content.Context
import android.content.Intent

interface IntentFactory {
    fun buildIntent(context: Context, key: String, value: String): Intent
    fun buildSimpleIntent(context: Context, key: String): Intent
}
