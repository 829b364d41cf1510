/*
 * Analytics event recording that the spin wheel was not shown, and why.
 */
package sb

import analytics.AnalyticsEvent
import app.analytics2.EventData

class SpinWheelNotShowedEvent(private val reason: String?) : EventData {

    override val name: String
        get() = AnalyticsEvent.OnBoardingSpinTheWheelNotShowed.name
    override val parameters: Map<String, Any?>
        get() = mapOf("SpinWheelNotShowed" to reason)
}
