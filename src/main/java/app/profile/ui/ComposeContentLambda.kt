/*
 * Adapts a stored callback and flag value into a (Composer, Int) function whose invocation renders
 * balanceHistoryButton with that callback.
 */
package app.profile.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class ComposeContentLambda(val content: () -> Unit, val flags: Int) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        balanceHistoryButton(
            viewBalanceHistoryCallback = content,
            composer = composer,
            changed = updateChangedFlags(
flags or 1),
        )
    }
}
