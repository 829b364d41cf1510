/*
 * Wraps a Boolean callback in its own function object and forwards each call unchanged.
 */
package app.category.ui

import kotlin.jvm.internal.Lambda

class BooleanCallbackAdapter(private val callback: (Boolean) -> Unit) : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        callback(value)
    }
}
