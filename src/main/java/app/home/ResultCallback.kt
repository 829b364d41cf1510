/*
 * Listener that stores each received Callback in a shared reference, replacing any earlier one, so
 * the owner can read it later.
 */
package app.home

import kotlin.jvm.internal.Ref
import opinion.card.ActionListener
import opinion.card.Callback

class ResultCallback(
    private val target: Ref.ObjectRef<Callback>
) : ActionListener {
    override fun onAction(action: Callback) {
        target.element = action
    }
}
