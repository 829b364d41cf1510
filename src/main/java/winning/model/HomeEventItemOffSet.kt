package winning.model

import app.home.HighlightOption
import androidx.compose.ui.geometry.Offset

/**
 * Every field is a nullable var, so readers must null-check each one.
 */
data class HomeEventItemOffSet(
    var offsetNo: Offset?,
    var offsetYes: Offset?,
    var highlightContent: HighlightOption?
) {
    // The names the onboarding highlight reads: the No and Yes buttons' offsets.
    val startOffset: Offset?
        get() = offsetNo

    val endOffset: Offset?
        get() = offsetYes
}
