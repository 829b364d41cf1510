/*
 * Renders one lazy-list row as a GradientColumn drawn with the held brush. The row is skipped when
 * Compose reports that the scope and index are unchanged.
 */
package app.home.drawer

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Brush

class LazyItemContent(
    val items: List<Int>,
    val content: Brush,
    val changed: Int,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(lazyItemScope: LazyItemScope, index: Int, composer: Composer, changedFlags: Int) {
        // Compose change tracking for the item scope and the index.
        var dirty = changedFlags
        // A low field of 0 means the caller gave no state for the scope. The value 4 marks it
        // changed and 2 marks it unchanged; the index uses 32 and 16 in the same way.
        if ((changedFlags and 0xe) == 0) {
            dirty = (if (composer.changed(lazyItemScope)) 4 else 2) or changedFlags
        }
        if ((changedFlags and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skipping needs both unchanged bits plus bit 128 from changedFlags: 128 with both
        // unchanged gives 128+16+2 = 146.
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Reading the item throws for an index outside the list.
            items[index]
            composer.startReplaceableGroup(470741962)
            if ((((dirty and 0x70) or (dirty and 0xe)) and 0x1401) == 1024 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // For example, changed = 16 passes (16 shr 3) and 0xe = 2.
                GradientColumn(content, composer, (changed shr 3) and 0xe)
            }
            composer.endReplaceableGroup()
        }
    }
}
