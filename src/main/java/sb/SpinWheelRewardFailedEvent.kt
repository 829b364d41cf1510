/*
 * Analytics event recording that sending the spin wheel reward failed.
 */
package sb

import analytics.AnalyticsEvent
import app.analytics2.EventData

class SpinWheelRewardFailedEvent(private val errorMessage: String?) : EventData {

    override val name: String
        get() = AnalyticsEvent.OnBoardingSpinTheWheelRewardFailed.name
    override val parameters: Map<String, Any?>
        get() = mapOf("SpinWheelRewardFailed" to errorMessage)
}
