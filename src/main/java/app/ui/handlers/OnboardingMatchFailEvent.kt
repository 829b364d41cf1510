/*
 * Analytics event for a failed onboarding match call, named by the AnalyticsEvent entry and
 * carrying the failure message.
 */
package app.ui.handlers

import analytics.AnalyticsEvent
import app.analytics2.EventData

class OnboardingMatchFailEvent(private val message: String) : EventData {
    override val name: String
        get() = AnalyticsEvent.OnBoardingMatchFoundAPIFailure.name

    override val parameters: Map<String, Any?>
        get() = mapOf(
            "Onboarding Match Fail" to message
        )
}
