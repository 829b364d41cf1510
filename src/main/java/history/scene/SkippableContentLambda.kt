package history.scene

import androidx.compose.runtime.Composer

internal class SkippableContentLambda() : (Composer, Int) -> Unit {
    /**
     * Composes nothing either way. The check only lets Compose reuse the existing group.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing to draw; skip the group when the inputs are unchanged
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
