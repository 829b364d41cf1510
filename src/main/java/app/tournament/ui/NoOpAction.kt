package app.tournament.ui

import kotlin.jvm.internal.Lambda

/**
 * A shared zero-argument action that does nothing, for callbacks that require a value.
 */
object NoOpAction : Lambda<Unit>(0), () -> Unit {
    override operator fun invoke() { /* no-op */ }
}
