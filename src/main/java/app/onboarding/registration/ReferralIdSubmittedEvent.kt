/*
 * Analytics event for a submitted referral ID, named after AnalyticsEvent.ReferralIdSubmitted,
 * with one parameter keyed "Referral Code".
 */
package app.onboarding.registration

import analytics.AnalyticsEvent
import app.analytics2.EventData

class ReferralIdSubmittedEvent(private val referralID: String) : EventData {

    override val name: String get() {
        return AnalyticsEvent.ReferralIdSubmitted.name
    }

    override val parameters: Map<String, Any> get() {
        return mapOf(
            "Referral Code" to referralID
        )
    }
}
