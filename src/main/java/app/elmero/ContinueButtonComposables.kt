/*
 * Supplies the label for a continue button as a row-scoped composable lambda, which draws bold
 * white 16sp text from a string resource.
 */
package app.elmero

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.drabetia.prod.R
import androidx.compose.ui.res.stringResource

internal object ContinueButtonComposables {
    /**
     * The lambda passes its RowScope receiver to a private invokable object, which never reads it.
     */
    internal val continueButton: @Composable RowScope.() -> Unit = { ContinueButtonContent(this) }

    private object ContinueButtonContent {
        @Composable
        operator fun invoke(scope: RowScope) {
            androidx.compose.material.Text(
                text = stringResource(R.string._tube_11_continue_to_contest),
                color = Color.White,
                fontWeight = FontWeight.Bold,
                fontSize = 16.sp
            )
        }
    }
}
