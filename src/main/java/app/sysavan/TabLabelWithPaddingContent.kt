/*
 * Draws a pager tab label with 16dp horizontal padding, showing a badged tab when the badge state
 * holds a value other than null or "0" and plain text otherwise. It matches TabLabelContent with
 * the branch order reversed and padding on both sides instead of only the end.
 */
package app.sysavan

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorTokens
import app.ui.widgets.AppText as Text
import androidx.compose.runtime.MutableState
import com.google.accompanist.pager.PagerState
import androidx.compose.ui.text.font.FontWeight

internal class TabLabelWithPaddingContent(
    private val tabBadge: Pair<String, MutableState<String?>>,
    private val pagerState: PagerState,
    private val tabIndex: Int,
    private val layoutFlags: Int,
) : Function3<ColumnScope, Composer?, Int, Unit> {
    override fun invoke(tab: ColumnScope, composer: Composer?, flags: Int) {
        // Inputs unchanged: skip recomposition
        if ((flags and 0x51) == 0x10 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else if (tabBadge.second.value != null && tabBadge.second.value != "0") {
            composer!!.startReplaceableGroup(-772364008)
            drawPagerTab(pagerState, tabIndex, tabBadge.first, 0L, 10.sp, tabBadge.second.value ?: "", 10f, 0L, Modifier.padding(horizontal = 16.dp), composer, 0x6186000 or (layoutFlags and 0xe), 0x88)
            composer.endReplaceableGroup()
        } else {
            composer!!.startReplaceableGroup(-772363433)
            // The currently selected page gets the selected colour and bold weight; every other
            // tab gets the unselected colour and normal weight.
            Text(tabBadge.first, Modifier.padding(horizontal = 16.dp), if (tabIndex == pagerState.currentPage) ColorTokens.tabSelected else ColorTokens.tabUnselected, 16.sp, null, (if (tabIndex == pagerState.currentPage) FontWeight.Bold else FontWeight.Normal), 0L, null, null, 0L, 0, false, 0, null, null, composer, 0x0 shl 9 or 3120, 0x0, 0x7FD0)
            composer.endReplaceableGroup()
        }
    }
}
