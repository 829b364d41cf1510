package referral

import androidx.compose.runtime.Composable

/** The More tab's content (the More list with refer and earn), as MoreFragment hosts it. */
interface ReferAndEarnProvider {
    @Composable
    fun Content(
        referAndEarnClicked: () -> Unit,
        sendAnalyticsEvent: (String) -> Unit,
    )
}
