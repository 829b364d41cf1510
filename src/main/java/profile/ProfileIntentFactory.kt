/*
 * Builds the two profile-screen intents: a launch intent for the details screen and a result
 * intent for the edit screen.
 */
package profile

import android.content.Context
import android.content.Intent
import com.drabetia.profile.details.ProfileActivity
import com.drabetia.profile.updateprofile.BetterUpdateProfileActivity
import app.intent4.IntentProvider

class ProfileIntentFactory : IntentProvider {
    override fun buildLaunchIntent(context: Context): Intent {
        return Intent(context, ProfileActivity::class.java)
    }

    override fun buildResultIntent(context: Context): Intent {
        return Intent(context, BetterUpdateProfileActivity::class.java)
    }
}
