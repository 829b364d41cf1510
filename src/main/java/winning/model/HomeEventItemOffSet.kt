package winning.model

import app.home.HighlightOption
import androidx.compose.ui.geometry.Offset as c_2

/**
 * Every field is a nullable var, so readers must null-check each one.
 */
data class HomeEventItemOffSet(
    var offsetNo: c_2?,
    var offsetYes: c_2?,
    var highlightContent: HighlightOption?
) {
    // The names the onboarding highlight reads: the No and Yes buttons' offsets.
    val startOffset: c_2?
        get() = offsetNo

    val endOffset: c_2?
        get() = offsetYes
}
