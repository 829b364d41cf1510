/*
 * Keeps two composable lambdas for a tab bar, each created once and bound to a stateless content
 * object. Both objects emit the same full-width TabRowDefaults divider, so the two lambdas differ
 * only in name and key.
 */
package app.sysavan

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.internal.ComposableLambdaImpl

internal object TabBarComposables {
    /**
     * Built once when the object initializes, so callers reading it share one lambda instance
     * unless it is reassigned.
     */
    var spacerContent: ComposableLambdaImpl = ComposableLambdaImpl(1827680972, false).apply { update(SpacerContent) }

    var dividerContent: ComposableLambdaImpl = ComposableLambdaImpl(-1840655989, false).apply { update(DividerContent) }

    object SpacerContent : Function2<Composer?, Int, Unit> {
        override fun invoke(composer: Composer?, i: Int) {
            // Skips the divider only when the flag test passes and the composer is skipping;
            // otherwise it is emitted.
            if ((i and 0xb) == 0x2 && composer!!.skipping) {
                composer.skipToGroupEnd()
            } else {
                TabRowDefaults.Divider(Modifier.fillMaxWidth(1.0f), 0.0f, 0L, composer, 6, 6)
            }
        }
    }

    object DividerContent : Function2<Composer?, Int, Unit> {
        override fun invoke(composer: Composer?, i: Int) {
            if ((i and 0xb) == 0x2 && composer!!.skipping) {
                composer.skipToGroupEnd()
            } else {
                TabRowDefaults.Divider(Modifier.fillMaxWidth(1.0f), 0.0f, 0L, composer, 6, 6)
            }
        }
    }
}
