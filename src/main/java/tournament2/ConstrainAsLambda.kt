package tournament2

import androidx.constraintlayout.compose.ConstrainScope

// Pins the reference to the top, start and end of the parent.
object ConstrainAsLambda : (
    (ConstrainScope) -> Unit
) {
    /**
     * No bottom link, so the height comes from the content.
     */
    override fun invoke(ref: ConstrainScope) {
        ref.top.linkTo(ref.parent.top)
        ref.start.linkTo(ref.parent.start)
        ref.end.linkTo(ref.parent.end)
    }
}
