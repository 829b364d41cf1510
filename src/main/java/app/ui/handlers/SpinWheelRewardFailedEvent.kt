/*
 * Analytics event recording a failed onboarding spin-wheel reward, with the given message as its
 * only parameter.
 */
package app.ui.handlers

import analytics.AnalyticsEvent
import app.analytics2.EventData

class SpinWheelRewardFailedEvent(private val message: String) : EventData {
    override val name: String
        get() = AnalyticsEvent.OnBoardingSpinTheWheelRewardFailed.name

    override val parameters: Map<String, Any?>
        get() = mapOf(
            "SpinWheelRewardFailed" to message
        )
}
