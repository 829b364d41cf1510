/*
 * Analytics EventData whose name is read from the given AnalyticsEvent on each access and whose
 * only parameter is the popup title.
 */
package app.banner

import app.analytics2.EventData
import app.di.AnalyticsEvent

class PopupTitleEvent(private val type: AnalyticsEvent, private val popupTitle: String) :
    EventData {

    override val name: String get() = type.name

    override val parameters: Map<String, Any> get() = mapOf(
        "Popup Title" to popupTitle,
    )
}
