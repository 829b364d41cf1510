/*
 * Wraps PageHeaderContent in an ElevatedSurface that sizes to its content in both directions,
 * forwarding model, onClose, modifierFlags and onSelect unchanged.
 */
package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import app.ui.widgets.ElevatedSurface
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import app.account.PopupData

class PageScaffold(private val model: PopupData, private val onClose: () -> Unit, private val modifierFlags: Int, private val onSelect: (PopupData) -> Unit) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier.wrapContentHeight().wrapContentWidth()
            // composableLambda with a fixed key and tracking on keeps one lambda instance at this
            // position across recompositions, updating its body with the new PageHeaderContent.
            ElevatedSurface(modifier, 4, 0.0f, 0L, 0L, null, composableLambda(composer, -1872593773, true, PageHeaderContent(model, onClose, modifierFlags, onSelect)) as (Composer, Int) -> Unit, composer, 1572918, 60)
        }
    }
}
