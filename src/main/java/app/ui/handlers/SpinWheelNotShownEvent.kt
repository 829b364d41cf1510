/*
 * Analytics event recording that the onboarding spin wheel was not shown, with the given message
 * as its only parameter.
 */
package app.ui.handlers

import analytics.AnalyticsEvent
import app.analytics2.EventData

class SpinWheelNotShownEvent(private val message: String) : EventData {
    override val name: String
        get() = AnalyticsEvent.OnBoardingSpinTheWheelNotShowed.name

    override val parameters: Map<String, Any?>
        get() = mapOf(
            "SpinWheelNotShowed" to message
        )
}
