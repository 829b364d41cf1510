/*
 * Zero-argument action that does nothing when invoked, shared as a single object.
 */
package app.category.ui

import kotlin.jvm.internal.Lambda

object NoOpAction : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // No-op
    }
}
