/*
 * Adapts a no-argument action into a function object that simply runs it when invoked.
 */
package app.tournament.ui

import kotlin.jvm.internal.Lambda

class ActionInvoker(private val action: () -> Unit) : Lambda<Unit>(0), () -> Unit {
    override operator fun invoke() { action() }
}
