package app.sysavan

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.theme.ColorTokens
import app.ui.widgets.AppText as Text
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

/**
 * Content composable for rendering a centered tab [Text].
 * Text color and weight change based on whether this tab is the current page of [state].
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun ColumnScope.TabTextContent(
    index: Int,
    state: PagerState,
    title: String,
) {
    // Uses the same selection styling as TabLabelContent2, plus center alignment. TextAlign.Center
    // only arranges lines within the text's own width, for example when a title wraps onto two
    // lines.
    Text(
        text = title,
        color = if (index == state.currentPage) ColorTokens.tabSelected else ColorTokens.tabUnselected,
        fontSize = 16.sp,
        fontWeight = if (index == state.currentPage) FontWeight.Bold else FontWeight.Normal,
        textAlign = TextAlign.Center,
    )
}
