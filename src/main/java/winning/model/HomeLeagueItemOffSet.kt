package winning.model

import h1.c_2

/**
 * itemHeight is never null; only itemOffSet may be absent.
 */
data class HomeLeagueItemOffSet(
    var itemHeight: Int,
    var itemOffSet: c_2?
)
