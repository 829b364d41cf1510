package app.intent6

import android.content.Context
import android.content.Intent

/**
 * An [IntentFactory] is a factory for [Intent] instances.
 */
interface IntentFactory {
    /**
     * Creates a configured instance of [Intent].
     *
     * @param context the [Context] needed to create the [Intent] instance.
     */
    fun createIntent(context: Context): Intent
}
