package winning.model

import androidx.compose.ui.geometry.Offset as c_2

/**
 * itemHeight is always set; pollOffSet may be null and must be checked.
 */
data class HomePollItemOffSet(
    var itemHeight: Int,
    var pollOffSet: c_2?
)
