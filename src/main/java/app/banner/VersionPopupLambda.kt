/*
 * A click action that opens the update activity with the activity view model's version info, and
 * does nothing while that info is null.
 */
package app.banner

import android.content.Context
import com.drabetia.betterhome.ui.HomeActivityBetterViewModel
import com.drabetia.betterhome.ui.tube11.openUpdateActivity

class VersionPopupLambda(
    private val activityViewModel: HomeActivityBetterViewModel,
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        activityViewModel.versionInfo?.let { versionInfo ->
            openUpdateActivity(versionInfo, context)
        }
    }
}
