package app.category.ui

import kotlin.jvm.internal.Lambda

/**
 * Same body as StateSemanticsApplier; both forward receiver and measurer to v2.i0_2.a.
 */
class SemanticsApplier(private val measurer: v2.g0_2) : Lambda<Unit>(1), (b2.x_2) -> Unit {
    override fun invoke(receiver: b2.x_2) {
        v2.i0_2.a(receiver, measurer)
    }
}
