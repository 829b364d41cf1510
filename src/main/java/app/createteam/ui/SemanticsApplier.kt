package app.createteam.ui

import app.registry.g0_2

/**
 * Forwards each semantics receiver and the stored measurer to v2.i0_2.a. It is built from the
 * cached measurer.
 */
internal class SemanticsApplier(private val modifier: g0_2) : Function1<b2.x_2, Unit> {
    public override operator fun invoke(semantics: b2.x_2) {
        v2.i0_2.a(semantics, modifier)
    }
}
