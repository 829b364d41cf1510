/*
 * Describes a banner click as analytics EventData, with a fixed event name and one parameter
 * holding the banner id.
 */
package app.banner

import app.analytics2.EventData

class BannerClickedEvent(private val bannerId: String) : EventData {
    override val name: String get() = "Tube11BannerClicked"

    override val parameters: Map<String, Any> get() =
        mapOf(
            "Banner Id" to bannerId,
        )
}
