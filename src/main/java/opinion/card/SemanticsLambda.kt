package opinion.card

import b2.x_2
import kotlin.jvm.internal.Lambda
import app.registry.g0_2
import app.registry.i0_2

internal class SemanticsLambda(
    private val semanticsInfo: g0_2,
) : Lambda<Unit>(1), Function1<x_2, Unit> {
    /**
     * Hands every properties call to i0_2.a with the same semanticsInfo.
     */
    override fun invoke(properties: x_2) {
        i0_2.a(properties, semanticsInfo)
    }

}
