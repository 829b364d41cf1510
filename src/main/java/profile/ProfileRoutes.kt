package profile

import vu.e_2

object ProfileRoutes {
    /**
     * ProfileFeature.canHandle matches incoming routes against this value.
     */
    val profileRoute = e_2("/profile")
}
