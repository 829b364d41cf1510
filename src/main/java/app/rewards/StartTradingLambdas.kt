/*
 * Provides the row-scoped content lambda for the start-trading button: a single text from its
 * string resource, coloured with the white colour resource.
 */
package app.rewards

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.ui.widgets.AppText as TextKt
import com.drabetia.prod.R

object StartTradingLambdas {

    /**
     * TradeSuccessCard passes this value directly as its Button content, so the label is created
     * once and the same lambda is reused on every recomposition.
     */
    val startTradingButton: @Composable (RowScope.() -> Unit) = {
        TextKt(
            text = stringResource(id = R.string._start_trading),
            color = colorResource(id = R.color.white),
        )
    }
}
