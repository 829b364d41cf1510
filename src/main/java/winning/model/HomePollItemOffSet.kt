package winning.model

import h1.c_2

/**
 * itemHeight is always set; pollOffSet may be null and must be checked.
 */
data class HomePollItemOffSet(
    var itemHeight: Int,
    var pollOffSet: c_2?
)
