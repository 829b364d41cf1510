/*
 * Declares a contract for launching an external app through an Intent built from an action string,
 * gated by enabled and available checks.
 */
package app.intent5

import android.content.Context
import android.content.Intent

interface ExternalLauncher {

    fun launchApp(context: Context)

    fun getAction(): String

    fun isEnabled(): Boolean

    fun isAvailable(): Boolean

    fun buildIntent(action: String): Intent

    fun resolveUri(uri: String): String?

    fun dismiss()
}
