/*
 * Composes one HistoryItem per historyItems entry. The entry whose index equals the shared
 * selected index is marked selected, and each entry gets a ScrollToIndexAction built from its
 * index, the coroutine scope, that selection state and the grid state.
 */
package app.home

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class CategoryListComposable(private val ref: MutableState<Int>,
                             private val ref2: CoroutineScope,
                             private val ref3: LazyGridState): @Composable (Composer, Int) -> Unit {
    @Composable
    override fun invoke(p1: Composer, p2: Int) {
        // When the composer is skipping under this change mask, the earlier output is kept and the
        // loop does not run.
        if ((p2 and 11) == 2 && p1.skipping){
            p1.skipToGroupEnd()
        }
        else {
            for(data in historyItems.withIndex()){
                HistoryItem(data.value,
                    ref.value==data.index,
                    ScrollToIndexAction(
                        data.index,
                        ref2,
                        ref,
                        ref3))
            }
        }
    }
}
