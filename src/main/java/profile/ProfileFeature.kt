/*
 * Route handler for profile screens. setEnabled holds a flag, and setup reads it to open either
 * the edit screen or the details screen.
 */
package profile

import android.content.Context
import android.content.Intent
import com.drabetia.profile.details.ProfileActivity
import com.drabetia.profile.updateprofile.BetterUpdateProfileActivity
import config.store.MutableConfigStore

class ProfileFeature : MutableConfigStore {

    private var updateMode = false

    /**
     * Matches anywhere in the route, so "/app/profile/edit" also qualifies.
     */
    override fun hasKey(route: String): Boolean = ProfileRoutes.profileRoute.containsMatchIn(route)

    override fun setup(context: Context, key: String) {
        if (updateMode) {
            context.startActivity(Intent(context, BetterUpdateProfileActivity::class.java))
        } else {
            context.startActivity(Intent(context, ProfileActivity::class.java))
        }
    }

    override fun getValue(): String = "ProfileFeature"

    override fun setEnabled(enabled: Boolean) {
        // Only affects later setup calls.
        updateMode = enabled
    }
}
