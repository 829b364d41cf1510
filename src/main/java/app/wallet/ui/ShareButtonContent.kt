/*
 * Defines the row content of a share button: a single text item that shows the share string in the
 * white color resource at 16 sp, semibold and centered.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.drabetia.prod.R
import app.ui.widgets.AppText

/**
 * Unlike the proceed content, the color comes from a resource and the text is centered within
 * whatever width it is given.
 */
internal val ShareButtonContent: @Composable RowScope.() -> Unit =
    {
        AppText(
            text = stringResource(R.string._share),
            color = colorResource(R.color.white),
            fontSize = 16.sp,
            fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )
    }
