package app.banner

import app.analytics2.EventData

/**
 * The event name is fixed; the banner id is the only parameter.
 */
class BannerClickedEvent(private val bannerId: String) : EventData {
    override fun getName(): String = "Tube11BannerClicked"

    override fun getParameters(): Map<String, String> =
        mapOf(
            "Banner Id" to bannerId,
        )
}
