/*
 * Renders a section title as semibold 14sp text in a lazy list item, using the section title
 * colour and padding that depends on topPadding.
 */
package app.search.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorTokens
import app.ui.widgets.AppText as Text

internal class SectionTitle(
    private val topPadding: Int,
    private val title: String?
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        scope.run {
            // Any positive topPadding gives a fixed 12dp top gap rather than topPadding dp. For
            // example, 5 gives 12dp, and 0 or a negative value gives none. The end padding is
            // always 12dp.
            val modifier =
                Modifier.padding(
                    start = 0.0.dp,
                    top = if (topPadding > 0) 12.0.dp else 0.0.dp,
                    end = 12.0.dp,
                    bottom = 0.0.dp
                )
            // A null title is shown as empty text.
            Text(
                text = title.orEmpty(),
                modifier = modifier,
                color = ColorTokens.sectionTitleText,
                fontSize = 14.0.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}
