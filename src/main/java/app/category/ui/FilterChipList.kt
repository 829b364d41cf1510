/*
 * Lazy-list item content that draws one sortChip for the filter title at the given index in items.
 * The chip's state comes from getOrCreateState through filterStateMap, keyed by index and text.
 * The chip starts checked when the view model's selectedEvents already holds that title. Toggles
 * go to a FilterToggleHandler that updates selectedEvents. Change flags for lazyItemScope, index
 * and the chip text are merged into the bit set, so the composer can skip an item that has not
 * changed.
 */
package app.category.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.components.sortChip
import com.drabetia.category.ui.CategoryViewModel

// Renders one filter chip per entry of the filter list
internal class FilterChipList(
    private val items: List<String?>,
    private val viewModel: CategoryViewModel
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // Normalize change bits similar to compiler output
        var localChanged = changed
        // The composer compares lazyItemScope itself only when the caller left that parameter's
        // change bits unset; the same pattern follows for index and then for chipText.
        if ((changed and 0xe) == 0) {
            localChanged = localChanged or if (composer.changed(lazyItemScope)) 0x4 else 0x2
        }
        if ((localChanged and 0x70) == 0) {
            localChanged = localChanged or if (composer.changed(index)) 0x20 else 0x10
        }
        if ((localChanged and 0x2db) != 0x92 || !composer.skipping) {
            // The cast throws for a null entry, so entries at rendered indices must be non-null.
            val chipText = items[index] as String
            val baseChanged = localChanged and 0x70 or (localChanged and 0xe)
            // The replaceable group keeps this chip's remembered state and children together, so
            // skipToGroupEnd can pass over them as one unit.
            composer.startReplaceableGroup(900132124)
            var stateChanged = baseChanged
            if ((baseChanged and 0x70) == 0) {
                stateChanged = stateChanged or if (composer.changed(index)) 0x20 else 0x10
            }
            if ((baseChanged and 0x380) == 0) {
                stateChanged = stateChanged or if (composer.changed(chipText)) 0x100 else 0x80
            }
            if ((stateChanged and 0x16d1) != 0x490 || !composer.skipping) {
                val stateMap = filterStateMap
                val itemState = getOrCreateState(
                    stateMap,
                    index,
                    chipText,
                    viewModel.selectedEvents.contains(chipText),
                    composer,
                    stateChanged and 0x380 or 0x8 or (stateChanged and 0x70)
                )

                val toggleHandler = FilterToggleHandler(viewModel)

                sortChip(
                    item = itemState,
                    modifier = null,
                    onToggle = toggleHandler,
                    composer = composer,
                    changed = 0x0,
                    changed2 = 0x2
                )
            } else {
                composer.skipToGroupEnd()
            }
            composer.endReplaceableGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
