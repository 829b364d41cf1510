/*
 * Supplies the refer-and-earn Compose content by handing the click callback and the analytics
 * sender straight to MoreListScreen, in that order, adding no layout of its own.
 */
package referral

import androidx.compose.runtime.Composable
import app.more.MoreListScreen
import referral.ReferAndEarnProvider

class ReferAndEarnScreen: ReferAndEarnProvider {
    @Composable
    override fun Content(
        referAndEarnClicked: () -> Unit,
        sendAnalyticsEvent: (String) -> Unit,
    ) {
        MoreListScreen(referAndEarnClicked, sendAnalyticsEvent)
    }
}
