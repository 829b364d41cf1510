/*
 * A composable block that draws UpdateAppBanner with a fixed modifier, the popup visibility state
 * and the activity view model, all taken from the constructor.
 */
package app.banner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.drabetia.betterhome.ui.HomeActivityBetterViewModel
import com.drabetia.betterhome.ui.tube11.UpdateAppBanner

class Tube11BannerLambda(
    private val modifier: Modifier,
    private val isVisible: MutableState<Boolean>,
    private val activityViewModel: HomeActivityBetterViewModel
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The MutableState object itself is passed on, not its current value, so anything written
        // through it is seen by the caller.
        UpdateAppBanner(
            modifier = modifier,
            showSoftUpdatePopup = isVisible,
            betterHomeViewModel = activityViewModel
        )
    }
}
