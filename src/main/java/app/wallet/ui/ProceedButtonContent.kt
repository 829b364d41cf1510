/*
 * Defines the row content of a proceed button: a single text item that shows the proceed string in
 * white at 16 sp with medium weight.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.drabetia.prod.R
import app.ui.widgets.AppText

/**
 * The RowScope receiver lets this be passed wherever a row content slot is expected, such as a
 * Material button's content.
 */
internal val ProceedButtonContent: @Composable RowScope.() -> Unit =
    {
        AppText(
            text = stringResource(R.string._proceed),
            color = androidx.compose.ui.graphics.Color.White,
            fontSize = 16.sp,
            fontWeight = androidx.compose.ui.text.font.FontWeight.Medium
        )
    }
