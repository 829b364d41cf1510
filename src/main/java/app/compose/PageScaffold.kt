package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.widgets.ElevatedSurface
import e0.x1_2
import app.account.PopupData

class PageScaffold(private val model: PopupData, private val onClose: () -> Unit, private val modifierFlags: Int, private val onSelect: (PopupData) -> Unit) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = x1_2.w(x1_2.u(Modifier, null, 3))
            // The surface body is PageHeaderContent with the same model, callbacks and flags
            // passed through unchanged.
            ElevatedSurface(modifier, 4, 0.0f, 0L, 0L, null, z0.c_2.a(composer, -1872593773, PageHeaderContent(model, onClose, modifierFlags, onSelect)) as (Composer, Int) -> Unit, composer, 1572918, 60)
        }
    }
}
