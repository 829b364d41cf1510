/*
 * Holds one reusable row-scoped Compose lambda that renders the spin-the-wheel label in the
 * spin-wheel text colour, to be passed as a button's content slot.
 */
package app.rewards

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.ColorTokens
import app.ui.widgets.AppText as TextKt
import com.drabetia.prod.R

object SpinWheelLambdas {
    val spinWheelButton: @Composable (RowScope.() -> Unit) = {
        TextKt(
            text = stringResource(id = R.string._spin_the_wheel),
            color = ColorTokens.spinWheelText,
        )
    }
}
