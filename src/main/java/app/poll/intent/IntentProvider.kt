/*
 * Defines a single contract for supplying an Android Intent on demand.
 */
package app.poll.intent

import android.content.Intent

interface IntentProvider {
    fun createIntent(): Intent
}
