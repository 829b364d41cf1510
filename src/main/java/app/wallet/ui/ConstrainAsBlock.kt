/*
 * Constrains one ConstraintLayout child to sit directly below the given reference, with its
 * absolute left edge, which does not flip in right-to-left layouts, on the parent's left edge.
 */
package app.wallet.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

@Suppress("FunctionName", "kotlin:S100")
class ConstrainAsBlock(private val thresholdRef: ConstrainedLayoutReference) : Lambda<Unit>(1),
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.run {
            top.linkTo(thresholdRef.bottom)
            absoluteLeft.linkTo(parent.absoluteLeft)
        }
    }
}
