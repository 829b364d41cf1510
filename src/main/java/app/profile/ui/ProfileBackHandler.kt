/*
 * Handles back on the profile screen. A logged-in user leaves at once; otherwise an expanded
 * bottom sheet is collapsed first, and only a press on a collapsed sheet finishes the activity.
 */
package app.profile.ui

import android.app.Activity
import com.drabetia.profile.details.ProfileActivityViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.BottomSheetScaffoldState


class ProfileBackHandler(
    val viewModel: ProfileActivityViewModel,
    val activity: Activity,
    val scaffoldState: BottomSheetScaffoldState,
    val scope: CoroutineScope
) : Function0<Unit> {

    override fun invoke() {
        if (viewModel.isLoggedIn()) {
            activity.finish()
        } else {
            if (scaffoldState.bottomSheetState.isExpanded
) {
                // collapse suspends while it animates, so it is launched in scope, and this press
                // leaves the activity open.
                scope.launch { profileSceneWait(scaffoldState) }
            } else {
                activity.finish()
            }
        }
    }
}
