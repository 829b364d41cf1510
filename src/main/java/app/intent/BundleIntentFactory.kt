/*
 * Contract for building an Intent from a Context and a Bundle of arguments.
 */
package app.intent

import android.content.Context
import android.content.Intent
import android.os.Bundle

interface BundleIntentFactory {
    fun createIntent(context: Context, bundle: Bundle): Intent
}
