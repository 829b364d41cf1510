package app.onboarding.registration

import analytics.AnalyticsEvent
import app.analytics2.EventData

class ReferralIdSubmittedEvent(private val referralID: String) : EventData {

    override fun getName(): String {
        return AnalyticsEvent.ReferralIdSubmitted.name
    }

    override fun getParameters(): Map<String, Any> {
        return mapOf(
            "Referral Code" to referralID
        )
    }
}
