/*
 * Composable helpers that draw tab rows tied to an accompanist PagerState, plus title labels that
 * carry a number badge on a filled circle. Each tab row reads pagerState.currentPage to pick the
 * selected tab and to place the accent indicator. A click launches a pager scroll in a scope
 * remembered for the composition, then passes the index to onTabClick. The label helpers lay out a
 * title Text followed by drawLabelText. currentPage must stay below the number of tabs, since the
 * indicator looks up tabPositions with it.
 */
package app.sysavan

import android.util.Log
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorTokens
import app.ui.widgets.AppText as Text
import com.drabetia.prod.R
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.launch

// Text drawn on top of a filled circle of the given radius.
@Composable
fun drawLabelText(
    circleColor: Color,
    text: String,
    radius: Dp,
    fontSize: TextUnit = 14.sp,
    startPadding: Dp = 8.dp,
    textColor: Color = ColorTokens.White
) {
    // Modifier order matters here: the start padding is outside the drawBehind, so the circle is
    // centred on the text plus its 4.dp inset and not on the padded gap. The radius is not tied to
    // the text size, so longer text can extend past the circle.
    Text(
        text = text,
        modifier = Modifier
            .padding(start = startPadding)
            .drawBehind {
                // With no center given, drawCircle uses the centre of the area that drawBehind
                // covers.
                drawCircle(
                    color = circleColor,
                    radius = radius.toPx()
                )
            }
            .padding(4.dp),
        color = textColor,
        fontSize = fontSize,
        fontWeight = FontWeight.Medium
    )
}

/**
 * A title in textColor, then a badge; the badge keeps drawLabelText's default 14.sp white text, so
 * fontSize only affects the title.
 */
@Composable
fun drawNumberedLabel(
    modifier: Modifier = Modifier,
    textColor: Color,
    text: String,
    fontSize: TextUnit = 16.sp,
    number: String,
    radius: Dp = 12.dp,
    circleColor: Color = ColorTokens.Badge
) {

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            modifier = Modifier
                .padding(end = 4.dp),
            color = textColor,
            fontSize = fontSize,
        )

        drawLabelText(
            circleColor,
            number,
            radius
        )
    }
}

/**
 * Same layout as drawNumberedLabel, but the title styling follows the pager and the badge font
 * size is set by the caller.
 */
@Composable
fun drawPagerTab(
    pagerState: PagerState,
    index: Int,
    text: String,
    fontSize: TextUnit = 16.sp,
    numberFontSize: TextUnit,
    number: String,
    radius: Dp = 12.dp,
    circleColor: Color = ColorTokens.Badge,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Reading currentPage here makes the label recompose on page change; e.g. with index 2 and
        // currentPage 2 the title is Accent and Medium, on any other page Inactive and Normal.
        Text(
            text = text,
            modifier = Modifier
                .padding(end = 4.dp),
            color = if (index == pagerState.currentPage) ColorTokens.Accent else ColorTokens.Inactive,
            fontSize = fontSize,
            fontWeight = if (index == pagerState.currentPage) FontWeight.Medium else FontWeight.Normal,
        )

        // numberFontSize fills drawLabelText's fourth parameter, fontSize.
        drawLabelText(
            circleColor,
            number,
            radius,
            numberFontSize
        )

    }
}

/**
 * Scrollable variant: tabs keep their own width, with 16.dp edge padding, 12.dp horizontal padding
 * per tab and the divider drawn as nothing.
 */
@Composable
fun drawScrollableTabRow(
    pagerState: PagerState,
    tabItemsList: List<String>,
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    onTabClick: (Int) -> Unit
) {
    // This scope is bound to this composition, so a scroll still running is cancelled when the row
    // leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    ScrollableTabRow(
        selectedTabIndex = pagerState.currentPage,
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        backgroundColor = backgroundColor,
        edgePadding = 16.dp,
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                modifier = Modifier.tabIndicatorOffset(
                    tabPositions[pagerState.currentPage]
                ),
                height = dimensionResource(R.dimen.dimen_2_dp),
                color = ColorTokens.Accent
            )
        },
        divider = {},
    ) {
        // launch returns at once, so onTabClick runs before the animated scroll ends, while
        // currentPage may still hold the old page.
        tabItemsList.forEachIndexed { index, title ->
            Tab(
                selected = index == pagerState.currentPage,
                modifier = Modifier.height(48.dp).padding(horizontal = 12.dp),
                onClick = {
                    coroutineScope.launch {
                        pagerState.animateScrollToPage(index)
                    }
                    onTabClick(index)
                }
            ) {
                Text(title)
            }
        }
    }
}

/**
 * Fixed variant: TabRow shares the full width equally among the tabs, with no edge or tab padding
 * and the divider drawn as nothing.
 */
@Composable
fun drawFixedTabRow(
    pagerState: PagerState,
    tabItemsList: List<String>,
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    onTabClick: (Int) -> Unit
) {
    // Scrolls launched here end with the composition, as in drawScrollableTabRow.
    val coroutineScope = rememberCoroutineScope()
    TabRow(
        selectedTabIndex = pagerState.currentPage,
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        backgroundColor = backgroundColor,
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                modifier = Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]),
                height = dimensionResource(R.dimen.dimen_2_dp),
                color = ColorTokens.Accent
            )
        },
        divider = {},
    ) {

        // As in the scrollable row, onTabClick fires right after the scroll is started, not when
        // it finishes.
        tabItemsList.forEachIndexed { index, title ->
            Tab(selected = index == pagerState.currentPage,
                modifier = Modifier.height(48.dp),
                onClick = {
                    coroutineScope.launch {
                        pagerState.animateScrollToPage(index)
                    }
                    onTabClick(index)
                }
            ) {
                Text(title)
            }
        }

    }

}

/**
 * Tabs come as pairs and only the first element of each is shown as the title. The modifier is
 * passed unchanged, without fillMaxWidth, and the default divider is kept.
 */
@Composable
fun drawMutableTabLayout(
    pagerState: PagerState,
    tabItemsList: List<Pair<String, MutableState<String>>>,
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    onTabClick: (Int) -> Unit,
    animateScroll: Boolean = true
) {
    // Writes an error-level log entry on each composition of this function.
    Log.e("TeamVideoItem", "::Called::Tube11TabLayoutMutable")
    val coroutineScope = rememberCoroutineScope()
    TabRow(
        selectedTabIndex = pagerState.currentPage,
        modifier = modifier,
        backgroundColor = backgroundColor,
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                modifier = Modifier.tabIndicatorOffset(
                    tabPositions[pagerState.currentPage]
                ),
                height = dimensionResource(R.dimen.dimen_2_dp),
                color = ColorTokens.Accent
            )
        },
    ) {
        tabItemsList.forEachIndexed { index, title ->
            Tab(
                selected = index == pagerState.currentPage,
                modifier = Modifier.height(48.dp),
                onClick = {
                    coroutineScope.launch {
                        // animateScroll picks between an animated move and an instant jump; e.g.
                        // false with a tap on index 3 from page 0 lands on page 3 without
                        // animating.
                        if (animateScroll) {
                            pagerState.animateScrollToPage(index)
                        } else
                            pagerState.scrollToPage(index)
                    }
                    onTabClick(index)
                }
            ) {
                // The title is the first element of the pair.
                Text(title.first)
            }
        }
    }
}


/**
 * Like drawMutableTabLayout, but in a ScrollableTabRow with zero edge padding, so the first tab
 * starts at the row's edge.
 */
@Composable
fun drawMutableTabLayoutAlt(
    pagerState: PagerState,
    tabItemsList: List<Pair<String, MutableState<String>>>,
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    onTabClick: (Int) -> Unit,
    animateScroll: Boolean = true
) {
    // Logs the same tag and message as drawMutableTabLayout, so the two cannot be told apart in
    // the log.
    Log.e("TeamVideoItem", "::Called::Tube11TabLayoutMutable")
    val coroutineScope = rememberCoroutineScope()
    ScrollableTabRow(
        selectedTabIndex = pagerState.currentPage,
        modifier = modifier,
        backgroundColor = backgroundColor,
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                modifier = Modifier.tabIndicatorOffset(
                    tabPositions[pagerState.currentPage]
                ),
                height = dimensionResource(R.dimen.dimen_2_dp),
                color = ColorTokens.Accent
            )
        },
        edgePadding = 0.dp,
    ) {
        tabItemsList.forEachIndexed { index, title ->
            Tab(
                selected = index == pagerState.currentPage,
                modifier = Modifier.height(48.dp),
                onClick = {
                    coroutineScope.launch {
                        // Same choice as in drawMutableTabLayout: animated scroll when true,
                        // immediate jump when false.
                        if (animateScroll) {
                            pagerState.animateScrollToPage(index)
                        } else
                            pagerState.scrollToPage(index)
                    }
                    onTabClick(index)
                }
            ) {
                // Shows the first element of the pair as the tab title.
                Text(title.first)
            }
        }
    }
}
