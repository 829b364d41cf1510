/*
 * Shared button content lambdas that draw white labels from string resources, one reading continue
 * and one reading OK.
 */
package app.payments.inject

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.ui.widgets.AppText as Text
import com.drabetia.prod.R

object PaymentComposables {

    /**
     * The RowScope receiver lets these lambdas be passed straight in as button content.
     */
    val continueButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string._continue_trading), color = Color.White)
    }

    val okButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string._ok), color = Color.White)
    }
}
