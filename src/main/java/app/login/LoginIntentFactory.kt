/*
 * Builds an explicit intent that opens LoginActivity from the given context, with no extras.
 */
package app.login

import android.content.Context
import android.content.Intent
import com.drabetia.onboarding.login.LoginActivity
import app.intent3.IntentFactory

class LoginIntentFactory : IntentFactory {
    override fun createIntent(context: Context): Intent = Intent(context, LoginActivity::class.java)
}
