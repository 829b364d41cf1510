/*
 * Binds a fixed index to a callback, so a no-argument click reports that index.
 */
package poll.detail

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ItemClickAction(
    private val onIndexClick: (Int) -> Unit,
    private val index: Int
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        onIndexClick(index)
    }
}
