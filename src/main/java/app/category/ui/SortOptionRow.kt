/*
 * Draws one sort option as a 50 dp tall, full-width ItemRow whose selection goes through a
 * SelectItemHandler bound to selectedState.
 */
package app.category.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.widgets.ItemRow
import app.ui.widgets.ItemState

internal class SortOptionRow(
    private val item: ItemState,
    private val selectedState: MutableState<ItemState>
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The row is rebuilt unless composition may skip and the changed bits show no change.
        if ((changed and 0xb) != 2 || !composer.skipping) {
            val rowModifier = Modifier.height(50.dp).fillMaxWidth()
            // Reuse the remembered handler while selectedState is unchanged
            composer.startReplaceableGroup(1157296644)
            val invalid = composer.changed(selectedState)
            var selectAction = composer.rememberedValue()
            // Composer.Empty means nothing has been remembered at this slot yet, as on first
            // composition, so the handler is created in that case as well.
            if (invalid || selectAction === Composer.Empty) {
                selectAction = SelectItemHandler(selectedState)
                composer.updateRememberedValue(selectAction)
            }
            composer.endReplaceableGroup()
            // The cast restores the function type, since rememberedValue returns Any?.
            ItemRow(
                item = item,
                modifier = rowModifier,
                onSelect = selectAction as (ItemState) -> Unit,
                composer = composer,
                changed = 0x30,
                changed2 = 0x0
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
