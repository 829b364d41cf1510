/*
 * Builds an intent for SplashActivity that clears the existing task and starts a new one, so the
 * app restarts at the splash screen.
 */
package app.splash

import android.content.Context
import android.content.Intent
import app.poll.intent.IntentProvider
import com.drabetia.splash.SplashActivity

class SplashIntentProvider(private val context: Context) : IntentProvider {
    override fun createIntent(): Intent = Intent(context, SplashActivity::class.java).apply {
        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
    }
}
