package winning.model

import androidx.compose.ui.geometry.Offset as c_2

/**
 * itemHeight is always set; pollOffSet may be null and must be checked.
 */
data class HomePollItemOffSet(
    var itemHeight: Int,
    var pollOffSet: c_2?
) {
    // The names the poll onboarding highlight reads.
    val offset: c_2?
        get() = pollOffSet

    val height: Int
        get() = itemHeight
}
