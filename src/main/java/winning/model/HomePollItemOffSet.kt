package winning.model

import androidx.compose.ui.geometry.Offset

/**
 * itemHeight is always set; pollOffSet may be null and must be checked.
 */
data class HomePollItemOffSet(
    var itemHeight: Int,
    var pollOffSet: Offset?
) {
    // The names the poll onboarding highlight reads.
    val offset: Offset?
        get() = pollOffSet

    val height: Int
        get() = itemHeight
}
