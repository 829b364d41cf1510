package profile

import kotlin.text.Regex

object ProfileRoutes {
    /**
     * ProfileFeature.hasKey matches incoming routes against this value.
     */
    val profileRoute = Regex("/profile")
}
