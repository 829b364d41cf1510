/*
 * Renders a pager tab's title in 16sp text, using the selected color and bold weight when the
 * tab's index equals the pager's current page.
 */
package app.sysavan

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.ColorTokens
import app.ui.widgets.AppText as Text
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalPagerApi::class)
@Composable
fun ColumnScope.TabLabelContent2(
    title: String,
    index: Int,
    state: PagerState
) {
    // Both color and weight are chosen by the same index-to-currentPage comparison.
    Text(
        text = title,
        color = if (index == state.currentPage) ColorTokens.tabSelected else ColorTokens.tabUnselected,
        fontSize = 16.sp,
        fontWeight = if (index == state.currentPage) FontWeight.Bold else FontWeight.Normal,
    )
}
