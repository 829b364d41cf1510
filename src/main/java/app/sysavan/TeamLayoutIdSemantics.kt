package app.sysavan

import kotlin.jvm.internal.Lambda

/**
 * Holds one layoutId and passes it, together with each receiver, to v2.i0_2.a.
 */
class TeamLayoutIdSemantics(val layoutId: v2.g0_2) :
    Lambda<Unit>(1), Function1<b2.x_2, Unit> {
    override operator fun invoke(semanticsPropertyReceiver: b2.x_2) {
        v2.i0_2.a(semanticsPropertyReceiver, layoutId)
    }
}
