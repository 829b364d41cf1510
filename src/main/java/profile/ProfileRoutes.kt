package profile

import kotlin.text.Regex as e_2

object ProfileRoutes {
    /**
     * ProfileFeature.hasKey matches incoming routes against this value.
     */
    val profileRoute = e_2("/profile")
}
