package app.profile.ui

import b2.x_2
import app.registry.g0_2
import app.registry.i0_2

/**
 * Same body as SemanticsBlockAction: passes semantics and constraintRef to i0_2.a.
 */
class ApplySemanticsAction(val constraintRef: g0_2) :
    Function1<x_2, Unit>
{
    override fun invoke(semantics: x_2) {
        i0_2.a(semantics, constraintRef)
    }
}
