/*
 * Lays out itemCount dots in a full-width horizontal lazy row and hands each dot, with the
 * selection and style values, to ScoreItemContent.
 */
package app.ui.widgets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * With the defaults both dot sizes are 10 dp, so the selected dot differs only by color.
 */
@Composable
fun ScoreRow(
    itemCount: Int,
    selectedIndex: Int,
    selectedColor: Color,
    unselectedColor: Color,
    selectedPadding: Int = 10,
    unselectedPadding: Int = 10,
    spacing: Int = 4,
    modifier: Modifier,
) {
    // The content lambda is remembered with every value it captures as a key, so LazyRow gets the
    // same lambda until one of them changes.
    LazyRow(
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        verticalAlignment = Alignment.Top,
        content = remember<LazyListScope.() -> Unit>(
            itemCount,
            selectedIndex,
            selectedPadding,
            selectedColor,
            unselectedPadding,
            unselectedColor,
            spacing,
        ) {
            {
                // items(itemCount) yields indices 0 until itemCount, so a count of 0 draws
                // nothing. Each item also gets itemCount so it can leave out the spacer after the
                // last dot.
                items(itemCount) { index ->
                    ScoreItemContent(
                        index = index,
                        selectedIndex = selectedIndex,
                        selectedPadding = selectedPadding,
                        selectedColor = selectedColor,
                        unselectedPadding = unselectedPadding,
                        unselectedColor = unselectedColor,
                        itemCount = itemCount,
                        spacing = spacing,
                    )
                }
            }
        },
    )
}
