/*
 * Supplies the content of a submit button: a bold 16sp label from the submit string resource, in
 * the button text colour token.
 */
package app.opinion.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.theme.ColorTokens
import app.ui.widgets.AppText as Text
import com.drabetia.prod.R
import androidx.compose.ui.text.font.FontWeight

/**
 * The lambda's RowScope receiver lets it fit slots such as a Compose Button's content parameter.
 */
object SubmitButtonContent {
    // Content of the submit button: its label text.
    val SubmitButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string._submit),
            color = ColorTokens.buttonText,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}
