/*
 * Draws one circular dot of a dot row inside a lazy list item. Its size and color depend on
 * whether it is the selected index, and a spacer follows it unless it is the last dot.
 */
package app.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyItemScope.ScoreItemContent(
    index: Int,
    selectedIndex: Int,
    selectedPadding: Int,
    selectedColor: Color,
    unselectedPadding: Int,
    unselectedColor: Color,
    itemCount: Int,
    spacing: Int,
) {
    // Only one index matches when selectedIndex lies in 0 until itemCount, and an out-of-range
    // value leaves every dot unselected.
    val isSelectedIndex = index == selectedIndex
    if (isSelectedIndex) {
        // selectedPadding is used as the dot's diameter in dp, not as padding.
        Box(
            modifier = Modifier
                .size(selectedPadding.dp)
                .clip(CircleShape)
                .background(selectedColor),
        )
    } else {
        Box(
            modifier = Modifier
                .size(unselectedPadding.dp)
                .clip(CircleShape)
                .background(unselectedColor),
        )
    }

    // Horizontal padding on both sides makes each gap 2 × spacing, e.g. 8 dp for spacing 4. The
    // dot at itemCount - 1 gets no trailing gap.
    if (index != itemCount - 1) {
        Spacer(
            modifier = Modifier.padding(horizontal = spacing.dp),
        )
    }
}
