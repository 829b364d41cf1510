/*
 * Same links as the icon layout, parent top and centred between start and end; PaymentMethodScene
 * uses it for the top app bar.
 */
package app.payments.inject

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainTitleLayout : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
