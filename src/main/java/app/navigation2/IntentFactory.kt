/*
 * Declares three ways to build an Intent from a Context: with an optional argument Bundle, plain,
 * or for launching.
 */
package app.navigation2

import android.content.Context
import android.content.Intent
import android.os.Bundle

interface IntentFactory {

    fun buildIntentWithArgs(context: Context, args: Bundle?): Intent

    fun buildIntent(context: Context): Intent

    fun buildLaunchIntent(context: Context): Intent
}
