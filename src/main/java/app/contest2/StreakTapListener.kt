/*
 * Maps a tap position to a task index, reporting the first recorded rectangle that contains the
 * tap, or else the first ONGOING item.
 */
package app.contest2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import com.drabetia.common.model.BannerSubItem

internal class StreakTapListener(
    private val rectMap: HashMap<Int, Rect>,
    private val onStreaksClicked: (Int) -> Unit,
    private val list: List<BannerSubItem?>
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        // Overlapping rectangles resolve by HashMap iteration order, not by index.
        for ((key, value) in rectMap.entries)
            if (value.contains(offset)) {
                onStreaksClicked(key)
                return
            }
        // A tap outside every task opens the ongoing task, if there is one.
        val idxValue = list.indexOfFirst { it?.status == "ONGOING" }
        if (idxValue >= 0) onStreaksClicked(idxValue)
    }
}
