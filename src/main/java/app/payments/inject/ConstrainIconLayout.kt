/*
 * Pins a composable to the parent's top and centres it horizontally; PaymentMethodScene applies it
 * to the coloured header box.
 */
package app.payments.inject

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainIconLayout : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
