/*
 * Renders a button label: as composable row content it either skips its group or draws the held
 * text through AppText.render at 16.sp.
 */
package app.createteam.ui

import app.ui.widgets.AppText
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.sp

internal class ButtonLabelContent(private val text: String?) : Function3<RowScope, Composer, Int, Unit> {
    public override operator fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        // Worked check: p3 = 16 gives 16 and 81 = 16, so the group is skipped if the composer is
        // skipping; p3 = 0 gives 0 and always renders.
        if ((p3 and 81) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            // text!! throws a NullPointerException for a null text, and only on passes that reach
            // rendering.
            AppText.render(
                    text!!,
                    null,
                    0L,
                    16.sp,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    null,
                    null,
                    p2,
                    3072,
                    0,
                    32758
            )
        }
    }
}
