/*
 * Draws one tab per EventTab and keeps the tabs in step with a pager. A tab counts as selected
 * when its index equals the pager's current page. A click records the position in the view model
 * and then animates the pager to that page on the given coroutine scope. Selection is read from
 * the pager, so the highlight follows swipes as well as clicks.
 */
@file:Suppress("DEPRECATION_ERROR")

package opinion.card

import androidx.compose.material.Icon
import androidx.compose.material.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import com.drabetia.home.bottom_tab_opinion.v2.viewmodel.OpinionEventViewModel
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ripple.LocalRippleTheme
import app.category.ui.ToggleChipColors
import app.theme.ColorTokens
import app.ui.widgets.AppText as Text

class TabsScreen(
    private val tabs: List<EventTab>,
    private val pagerState: PagerState,
    private val scope: CoroutineScope,
    private val viewModel: OpinionEventViewModel
) {
    @Composable
    operator fun invoke() {
        // ToggleChipColors is supplied as the ripple theme for every tab drawn inside.
        CompositionLocalProvider(LocalRippleTheme provides ToggleChipColors) {
            tabs.forEachIndexed { index, tab ->
                val selected = index == pagerState.currentPage
                Tab(
                    selected = selected,
                    onClick = {
                        scope.launch {
                            // Any index above 1 is stored as 1, so savedPosition only ever holds 0
                            // or 1.
                            viewModel.savedPosition = if (index == 0) 0 else 1
                            // The position is saved before scrolling starts, and the 0f offset
                            // lands exactly on the page.
                            pagerState.animateScrollToPage(index, 0f)
                        }
                    },
                    text = {
                        Text(
                            text = tab.label,
                            color = if (selected) ColorTokens.selectedTabColor else ColorTokens.unselectedTabColor,
                            fontWeight = FontWeight.Bold
                        )
                    },
                    icon = {
                        Icon(
                            painter = painterResource(id = tab.iconRes),
                            contentDescription = tab.label,
                            tint = if (selected) ColorTokens.selectedTabColor else ColorTokens.unselectedTabColor
                        )
                    }
                )
            }
        }
    }
}
