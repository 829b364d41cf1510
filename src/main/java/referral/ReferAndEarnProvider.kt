package referral

import androidx.compose.runtime.Composable

/**
 * The More tab's content: a tap on refer and earn calls referAndEarnClicked, and screen changes
 * are reported through sendAnalyticsEvent.
 */
interface ReferAndEarnProvider {
    @Composable
    fun Content(
        referAndEarnClicked: () -> Unit,
        sendAnalyticsEvent: (String) -> Unit,
    )
}
