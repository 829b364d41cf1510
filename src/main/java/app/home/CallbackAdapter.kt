/*
 * Listener that stores each received event, including null, in the shared reference's element.
 */
package app.home

import app.events.Event
import app.events.EventListener
import kotlin.jvm.internal.Ref

class CallbackAdapter(private val ref: Ref.ObjectRef<Event?>) : EventListener {
    override fun onEvent(p1: Event?) {
        ref.element = p1
    }
}
