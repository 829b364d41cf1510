/*
 * Draws the tab row's selection indicator under whichever tab the pager currently shows, using a
 * zero-height transparent indicator, so no underline is visible.
 */
package opinion.card

import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.PagerState

class TabRowContent(
    private val pagerState: PagerState
) {
    @Composable
    operator fun invoke(tabPositionList:List<TabPosition>) {
        // tabPositionList must hold an entry for pagerState.currentPage, or indexing throws.
        TabRowDefaults.Indicator(
            Modifier.tabIndicatorOffset(tabPositionList[pagerState.currentPage]),
            0.dp,
            Color.Transparent
        )
    }
}
